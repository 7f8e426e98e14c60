package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;

/**
 * The rewarded ad behind the playing-time reward's "double" button: once the ad pays, the reward
 * is claimed a second time and shown; the loading view goes away when the ad closes or fails.
 */
public class PlayingTimeAdListener implements AdManager.AdListener {
    public final PlayingTimeTaskFinishActivity activity;
    public boolean rewarded;

    public PlayingTimeAdListener(PlayingTimeTaskFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded(int amount, @Nullable String type) {
        if (!rewarded) {
            rewarded = true;
            activity.claimDiamondReward();
            activity.showRewardAnimation();
        }
    }

    @Override
    public void onAdClosed() {
        PlayingTimeTaskFinishActivity.hideLoadingAd(activity);
    }

    @Override
    public void onAdFailedToLoad(@Nullable String error) {
        PlayingTimeTaskFinishActivity.hideLoadingAd(activity);
    }
}
