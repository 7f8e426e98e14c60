/*
 * Handles the load stage of a rewarded diamond ad for a DiamondRewardFragment. If loading fails,
 * it hides the fragment's loading state and shows a reward-failure toast. Once the ad loads, it
 * shows the ad through the fragment's rewardedAdHelper with an AdRewardCallback carrying the same
 * amount, which then credits diamonds and updates the UI, and it tracks a "diamond" reward event.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.activity.fragment.DiamondRewardFragment;

import org.jetbrains.annotations.Nullable;

public final class RewardCallback extends AdManager.AdCallback {
    public final DiamondRewardFragment fragment;
    public final FragmentActivity activity;
    public final int amount;

    public RewardCallback(DiamondRewardFragment fragment, FragmentActivity activity, int amount) {
        super();
        this.fragment = fragment;
        this.activity = activity;
        this.amount = amount;
    }

    @Override // com.ixvonix.lib.AdManager.AdCallback
    public final void onLoadFailed(@Nullable String str) {
        DiamondRewardFragment.hideLoading(this.fragment);
        ToastHelper.Companion.makeText(activity, R.string.toast_message_reward_fail, 0).show();
    }

    @Override // com.ixvonix.lib.AdManager.AdCallback
    public final void onLoaded(@Nullable Object obj) {
        DiamondRewardFragment rewardFragment = this.fragment;
        // The amount is passed on unchanged, so the credited diamonds match what this callback was
        // built with.
        rewardFragment.rewardedAdHelper.show(activity, new AdRewardCallback(rewardFragment, amount));
        Analytics.AnalyticsEvent companion = Analytics.Companion;
        Analytics.AnalyticsEvent.trackReward("diamond");
    }
}
