package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.Nullable;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The rewarded ad that unlocks the first picture of a badge event: once the ad pays, the unlock is
 * recorded and the picture opens; the loading view goes away when the ad closes or fails.
 */
public final class BadgeUnlockCallback implements AdManager.AdListener {
    public final BadgeEventActivity activity;
    public final PaintingTaskBrief taskBrief;
    private boolean rewarded;

    public BadgeUnlockCallback(BadgeEventActivity activity, PaintingTaskBrief taskBrief) {
        this.activity = activity;
        this.taskBrief = taskBrief;
    }

    @Override
    public void onRewarded(int amount, @Nullable String type) {
        rewarded = true;
    }

    @Override
    public void onAdClosed() {
        activity.loadingView.setVisibility(View.GONE);
        BadgeEventInfo eventInfo = activity.badgeEventInfo;
        if (rewarded && eventInfo != null) {
            eventInfo.recordUnlockFirstPic();
            activity.openTask(taskBrief);
        }
    }

    @Override
    public void onAdFailedToLoad(@Nullable String error) {
        activity.loadingView.setVisibility(View.GONE);
    }
}
