package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.Analytics;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * The rewarded ad that the painting preview shows once its wait is over (AdLoadCountdownTimer):
 * a reward is logged, a failed ad tells the user, and when the ad closes the preview's loading
 * indicator goes away.
 */
public final class PreviewAdShowCallback implements AdManager.AdListener {
    public final PaintingPreviewFragment fragment;
    public final Activity activity;

    public PreviewAdShowCallback(PaintingPreviewFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onRewarded(int amount, @Nullable String type) {
        Analytics.AnalyticsEvent.logEvent(Analytics.instance, "RewardVideo_SpecialCard_Finish");
    }

    @Override
    public void onAdFailedToLoad(@Nullable String error) {
        fragment.setLoadingVisible(false);
        Toast.makeText(activity, activity.getResources().getString(R.string.load_ad_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdClosed() {
        fragment.setLoadingVisible(false);
    }
}
