package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixvonix.lib.AdManager;

// The rewarded ad behind the check-in reward's "double" button: once the ad pays, the listener
// hears the doubled claim succeeded and the dialog closes; otherwise the loading view goes away
// and the dialog stays.
public final class CheckInRewardCallback implements AdManager.AdListener {
    public final CheckInRewardDialog dialog;
    public final Activity activity;
    private boolean rewarded;

    public CheckInRewardCallback(CheckInRewardDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onRewarded(int amount, @Nullable String type) {
        rewarded = true;
    }

    @Override
    public void onAdClosed() {
        dialog.loadingView.setVisibility(View.GONE);
        if (rewarded) {
            if (dialog.listener != null) {
                dialog.listener.onClaimResult(true);
            }
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onAdFailedToLoad(@Nullable String error) {
        dialog.loadingView.setVisibility(View.GONE);
    }
}
