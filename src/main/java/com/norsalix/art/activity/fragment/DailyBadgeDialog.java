/*
 * Inflates daily_badge_dialog and gives its OK button a ClickDispatcher built with this fragment.
 * The button's work is done through that dispatcher.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.DialogButtonListener;
import com.paint.by.number.pixel.art.coloring.pages.R;

// A daily badge: its button tells the callback, logs the click and closes.
public final class DailyBadgeDialog extends DialogFragment {
    /**
     * Public, to be set by whoever shows the dialog.
     */
    public DialogButtonListener callback;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.daily_badge_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The dispatcher gets this fragment and the code 1.
        view.findViewById(R.id.tv_ok).setOnClickListener(new ClickDispatcher(this, 1));
    }
}
