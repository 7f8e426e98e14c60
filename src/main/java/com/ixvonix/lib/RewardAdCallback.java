package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;

/**
 * The rewarded ad behind the finished page's hint button: once the ad pays, the page's hint
 * reward moves to "earned" (state 2) and the hints are added; a failed ad leaves it at "not loaded"
 * (state 1).
 */
public final class RewardAdCallback implements AdManager.AdListener {
    public final TaskFinishedWithRecommendListActivity activity;

    public RewardAdCallback(TaskFinishedWithRecommendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded(int amount, @Nullable String type) {
        activity.hintRewardViewModel.addHints(Math.max(1, amount));
        activity.hintRewardViewModel.setState(2);
    }

    @Override
    public void onAdFailedToLoad(@Nullable String error) {
        activity.hintRewardViewModel.setState(1);
    }
}
