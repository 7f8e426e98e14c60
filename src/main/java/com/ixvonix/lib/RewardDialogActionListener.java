package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.RewardLoadingDialog;

/**
 * Buttons of the unlock dialog. 0 (watch the ad): the interstitial when it is ready, else the
 * rewarded ad when that is, then the dialog closes; 1 (remove ads): opens the store.
 */
public final class RewardDialogActionListener implements View.OnClickListener {
    public final RewardLoadingDialog dialog;
    public final int kind;

    public RewardDialogActionListener(RewardLoadingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        RewardLoadingDialog.UnlockDialogListener listener = dialog.getListener();
        if (kind == 0) {
            dialog.logClick("video");
            if (listener != null) {
                if (listener.tryShowAd(false)) {
                    listener.onResultLogged(false);
                } else if (listener.tryShowAd(true)) {
                    listener.onResultLogged(true);
                }
            }
            dialog.dismissAllowingStateLoss();
        } else {
            dialog.logClick("remove_ads");
            if (listener != null) {
                listener.onRewardEarned();
            }
        }
    }
}
