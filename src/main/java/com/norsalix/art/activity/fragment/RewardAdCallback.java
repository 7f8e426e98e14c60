package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixvonix.lib.AdManager;

// The rewarded ad of a RewardDialog: once loaded it is shown; the reward is doubled when the ad
// pays; a failed load hides the loading view and leaves the dialog as it was.
public final class RewardAdCallback implements AdManager.AdListener {
    public final RewardDialog dialog;
    public final Activity activity;
    private boolean rewarded;

    public RewardAdCallback(RewardDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@Nullable Object ad) {
        dialog.loadingView.setVisibility(View.GONE);
        dialog.adLoader.show(activity, this);
    }

    @Override
    public void onAdFailedToLoad(@Nullable String error) {
        dialog.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onRewarded(int amount, @Nullable String type) {
        rewarded = true;
    }

    @Override
    public void onAdClosed() {
        if (rewarded) {
            dialog.giveReward(2);
        }
    }
}
