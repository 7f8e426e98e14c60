package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.HashUtils;

import org.jetbrains.annotations.Nullable;

/**
 * Load listener of the task list's unlock rewarded ad (TaskClickHandler asks for it while the
 * unlock dialog waits): logs whether the request succeeded.
 */
public final class RewardedAdListener implements AdManager.AdListener {
    @Override
    public void onAdLoaded(@Nullable Object ad) {
        Analytics.AnalyticsEvent.logEvent(HashUtils.bundleOf("result", "success"), "RV_SpecialCard_Request");
    }

    @Override
    public void onAdFailedToLoad(@Nullable String error) {
        Analytics.AnalyticsEvent.logEvent(HashUtils.bundleOf("result", "fail"), "RV_SpecialCard_Request");
    }
}
