/*
 * Shows the message from its arguments and hands clicks on the OK button, the close icon and the
 * message text to three dispatcher objects, each built with this dialog and its own code.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.OnClickDispatcher;
import com.paint.by.number.pixel.art.coloring.pages.R;

// A dialog with a piece of information; its OK button, its close button and a tap on the text
// close it.
public final class InfoDialog extends BaseDialogFragment {
    public static final int $stable = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final String KEY_MESSAGE = "key_message";

    /**
     * The message is kept in the arguments, so it survives re-creation.
     */
    public static InfoDialog newInstance(String message) {
        InfoDialog dialog = new InfoDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MESSAGE, message);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.info_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The arguments may be absent here; the message is then null, which the TextView shows as
        // empty text.
        Bundle arguments = getArguments();
        ((TextView) view.findViewById(R.id.tv_message)).setText(arguments == null ? null : arguments.getString(KEY_MESSAGE));
        // Each of the three views gets its own dispatcher type and code.
        view.findViewById(R.id.tv_ok).setOnClickListener(new OnClickDispatcher(this, 4));
        view.findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher(this, 3));
        view.findViewById(R.id.tv_message).setOnClickListener(new ClickDispatcher2(this, 21));
    }
}
