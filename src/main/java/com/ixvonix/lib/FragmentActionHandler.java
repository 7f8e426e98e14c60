package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.activity.fragment.RemoveMarkDialog;

/**
 * Actions of dialogs, picked by kind: 4 refreshes the princess event's buttons (its hearts or
 * locks changed), 8 is the remove-mark dialog's watch-ad button: its listener starts the ad, the
 * click is logged and the dialog closes.
 */
public final class FragmentActionHandler implements View.OnClickListener, Runnable {
    public final Object target;
    public final int kind;

    public FragmentActionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        onClick(null);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 4:
                PrincessEventFragment fragment = (PrincessEventFragment) this.target;
                // Only a fragment whose views are bound (it is resumed) can be refreshed.
                if (fragment.resumed) {
                    fragment.updateButtons();
                }
                return;
            default:
                RemoveMarkDialog dialog = (RemoveMarkDialog) this.target;
                AdStateListener listener = dialog.listener;
                if (listener != null) {
                    listener.onShown();
                }
                Bundle bundle = HashUtils.bundleOf("button", "WatchAd");
                Analytics.AnalyticsEvent.logEvent(bundle, "RemoveMark_Dialog_onClick");
                dialog.dismissAllowingStateLoss();
                return;
        }
    }
}
