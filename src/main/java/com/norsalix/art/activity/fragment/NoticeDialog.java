/*
 * Inflates the notice layout and, in onViewCreated, gives its close button a shared dispatcher
 * built from this dialog and a case number. The click is handled there, not here. The caller sets
 * the public listener before showing, and nothing in this class calls onClose itself.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import com.ixvonix.lib.OnClickDispatcher;
import com.paint.by.number.pixel.art.coloring.pages.R;

// A notice: its close button tells the listener, then closes.
public final class NoticeDialog extends DialogFragment {
    public static final boolean DEFAULT_FLAG = false;
    /**
     * Null until a caller assigns it; the dialog can be shown without one.
     */
    public Listener listener;

    // Told when the dialog's button is clicked.
    public interface Listener {
        void onClose();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.notice_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.tv_close).setOnClickListener(new OnClickDispatcher(this, 3));
    }
}
