/*
 * Polls for up to 7 seconds whether an unlock reward ad is ready, and shows it as soon as it is
 * while the preview fragment is resumed. A tick that finds the fragment resumed and an ad ready
 * shows the ad, logs the show event, hides the fragment's loading indicator and cancels the timer.
 * When the time runs out, onFinish hides the indicator first. It then either shows the ad or, if
 * none is ready, shows a failure toast and logs an error event. The fragment, activity and
 * listener are fixed at construction and used by both callbacks.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdLocation;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.HashUtils;
import com.ixvonix.lib.ToastHelper;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.RewardAdManager;

import java.util.List;

public final class AdUnlockTimer extends CountDownTimer {
    public final Activity activity;

    /**
     * Passed on to showAd as the ad callback; it is not otherwise used here.
     */
    public final AdManager.AdListener clickHandler;
    public final PaintingPreviewFragment fragment;

    public AdUnlockTimer(PaintingPreviewFragment paintingPreviewFragment, FragmentActivity activity, AdManager.AdListener listener) {
        // 7000 ms in total with a 700 ms interval, so onTick runs about every 0.7 seconds until
        // the 7 seconds pass and onFinish fires.
        super(7000L, 700L);
        this.fragment = paintingPreviewFragment;
        this.activity = activity;
        this.clickHandler = listener;
    }

	@Override
	public void onFinish() {
        // If the fragment is no longer resumed, only the loading indicator is hidden; nothing is
        // shown.
        this.fragment.setLoadingVisible(false);
        if (!this.fragment.isResumed()) {
            return;
        }
        RewardAdManager adManager = RewardAdManager.INSTANCE;
        Activity activity = this.activity;
        List<AdLocation> list = PaintingTaskListFragment.unlockAdLocations;
        adManager.getClass();
        // Readiness is checked against PaintingTaskListFragment.unlockAdLocations, but the ad is
        // shown with ModuleDetailActivity.UNLOCK_AD_UNITS.
        if (RewardAdManager.isAdReady(activity, list)) {
            RewardAdManager.showAd(this.activity, "unlock", ModuleDetailActivity.UNLOCK_AD_UNITS, this.clickHandler);
            Analytics.AnalyticsEvent.logEvent(Analytics.instance, "RewardVideo_SpecialCard_show");
        } else {
            ToastHelper.Companion.makeText(this.activity, R.string.toast_message_unlock_fail, 0).show();
            Bundle bundle = HashUtils.bundleOf("type", "Ad is not ready");
            Analytics.AnalyticsEvent.logEventWithParams(bundle, "ErrorMessage_onCreate");
        }
        cancel();
    }

	@Override
	public void onTick(long j) {
        // cancel() below stops later ticks, but this call still goes on to the show check that
        // follows, which repeats the same readiness test and shows the ad in this same tick.
        if (this.fragment.isResumed()) {
            RewardAdManager adManager = RewardAdManager.INSTANCE;
            Activity activity = this.activity;
            List<AdLocation> list = PaintingTaskListFragment.unlockAdLocations;
            adManager.getClass();
            if (RewardAdManager.isAdReady(activity, list)) {
                cancel();
            }
        }
        RewardAdManager adManager2 = RewardAdManager.INSTANCE;
        Activity activity2 = this.activity;
        List<AdLocation> list2 = PaintingTaskListFragment.unlockAdLocations;
        adManager2.getClass();
        // The ad is shown only when both conditions hold; a tick with the fragment paused or no ad
        // ready does nothing and waits for the next one.
        if (this.fragment.isResumed() && RewardAdManager.isAdReady(activity2, list2)) {
            RewardAdManager.showAd(this.activity, "unlock", ModuleDetailActivity.UNLOCK_AD_UNITS, this.clickHandler);
            Analytics.AnalyticsEvent.logEvent(Analytics.instance, "RewardVideo_SpecialCard_show");
            PaintingPreviewFragment paintingPreviewFragment = this.fragment;
            paintingPreviewFragment.setLoadingVisible(false);
            cancel();
        }
    }
}
