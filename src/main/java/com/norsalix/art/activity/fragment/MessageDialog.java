/*
 * Inflates its layout in onCreateView, then wires its two buttons in onViewCreated once the view
 * exists. Neither click is handled in this class: each button gets a shared dispatcher object
 * built from this dialog and a case number, so changing what a button does means changing the
 * dispatcher.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.OnClickDispatcher;
import com.paint.by.number.pixel.art.coloring.pages.R;

// A message: the close button and the OK button both close it.
public final class MessageDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment adds the returned view itself; attaching it
        // here as well would give the view two parents.
        return inflater.inflate(R.layout.message_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.tv_close).setOnClickListener(new ClickDispatcher(this, 16));
        view.findViewById(R.id.tv_ok).setOnClickListener(new OnClickDispatcher(this, 13));
    }
}
