package com.ixvonix.lib;

import android.app.Activity;

import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.jetbrains.annotations.Nullable;

/**
 * The outcome of the rewarded ad that unlocks a theme task: the reward marks the ad as shown for
 * the task and its placement and opens the task; a failed ad hides the page's ad loading view and
 * tells the user.
 */
public final class UnlockRewardRunnable implements AdManager.AdListener {
    private final ThemeDetailActivity activity;
    private final PaintingTaskBrief task;
    private final Activity host;

    public UnlockRewardRunnable(ThemeDetailActivity activity, PaintingTaskBrief task, Activity host) {
        this.activity = activity;
        this.task = task;
        this.host = host;
    }

    @Override
    public void onRewarded(int amount, @Nullable String type) {
        activity.setLoadingAdVisible(false);
        activity.markTaskAdShown(task.getId(), false);
        AdPlacementHelper.markShown(activity.getUnlockAdPlacement(task));
        activity.openPaintingTask(task, true);
    }

    @Override
    public void onAdFailedToLoad(@Nullable String error) {
        activity.setLoadingAdVisible(false);
        if (!host.isFinishing()) {
            ToastHelper.makeText(host, R.string.not_load_reward_ad_tips, 0).show();
        }
    }
}
