package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.HashSet;

/**
 * The finished page's remove-watermark rewarded ad: the reward records the finished picture as
 * having no watermark ("prefWatermarkRemovedTaskSet"); when the ad closes or fails the page's
 * ad-loading state ends, and a failure says the reward was not given.
 */
public final class ActivityAdCallback extends AdCallbacks.Listener {
    public static final String PREF_REMOVED = "prefWatermarkRemovedTaskSet";

    public final TaskFinishedWithRecommendListActivity activity;

    public ActivityAdCallback(TaskFinishedWithRecommendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded(int amount, @Nullable String type) {
        HashSet<String> removed = PrefsHelper.getStringSet(activity, PREF_REMOVED);
        removed.add(activity.currentTask.getId());
        PrefsHelper.putStringSet(activity, PREF_REMOVED, removed);
        Analytics.logEvent("WaterMark_Removed");
    }

    @Override
    public void onClosed() {
        activity.setLoadingAdVisible(false);
    }

    @Override
    public void onFailed(int code, @Nullable String error) {
        activity.setLoadingAdVisible(false);
        ToastHelper.makeText(activity, R.string.toast_message_reward_fail, 0).show();
    }
}
