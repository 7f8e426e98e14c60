/*
 * newInstance stores an analytics event name in the arguments. The cancel button is routed through
 * a shared OnClickDispatcher with kind 1. logClick records a click under the stored name, with the
 * button text under "btn_text".
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.HashUtils;
import com.ixvonix.lib.OnClickDispatcher;
import com.paint.by.number.pixel.art.coloring.pages.R;

// A dialog the player may leave: its cancel button closes it and logs the click under the
// dialog's event name (from the arguments).
public final class CancelableDialog extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Argument key for the analytics event name that logClick uses.
     */
    public static final String KEY_EVENT_NAME = "key_event_name";

    public static CancelableDialog newInstance(String eventName) {
        // The name travels in the arguments, so it survives recreation of the dialog.
        CancelableDialog dialog = new CancelableDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_EVENT_NAME, eventName);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.cancelable_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Kind 1 selects this dialog's cancel handling inside the shared dispatcher.
        view.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickDispatcher(this, 1));
    }

    public final void logClick(String button) {
        Bundle arguments = getArguments();
        // A dialog made without newInstance has no arguments; the name is then null.
        String eventName = arguments == null ? null : arguments.getString(KEY_EVENT_NAME);
        // With no stored name, clicks are logged as "CancelableDialog_onClick". A name such as
        // "Quit" sends the bundle btn_text = button under "Quit".
        Analytics.AnalyticsEvent.logEvent(HashUtils.bundleOf("btn_text", button), eventName == null ? "CancelableDialog_onClick" : eventName);
    }
}
