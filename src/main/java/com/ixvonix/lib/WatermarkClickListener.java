package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.Nullable;

import com.norsalix.art.activity.TaskFinishedActivity;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * The finished page's watermark close button: the watermark goes only after a rewarded ad (the
 * "unlock" placement) has granted its reward; with no ad ready a toast says so. The click is
 * logged.
 */
public final class WatermarkClickListener implements View.OnClickListener {
    public final TaskFinishedActivity activity;

    public WatermarkClickListener(TaskFinishedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Analytics.logEvent("WaterMark_CloseButton_onClick");
        if (!RewardAdManager.isReady("unlock")) {
            ToastHelper.makeText(activity, R.string.toast_message_reward_fail, 0).show();
            RewardAdManager.load(activity, "unlock");
            return;
        }
        RewardAdManager.show(new AdManager.AdListener() {
            @Override
            public void onRewarded(int amount, @Nullable String type) {
                activity.runOnUiThread(() -> activity.ivWaterMark.setVisibility(View.GONE));
            }
        }, "unlock", false);
    }
}
