package com.ixvonix.lib;

import android.content.Context;

import androidx.annotation.Nullable;

import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The "unlock" rewarded ad of a locked task on the module page: a reward records the task as
 * unlocked by an ad; when the ad closes the loading view goes away and a rewarded task opens.
 */
public final class UnlockAdListener implements AdManager.AdListener {
    public final Context context;
    public final PaintingTaskBrief task;
    public final ModuleDetailActivity screen;
    private boolean rewarded;

    public UnlockAdListener(Context context, PaintingTaskBrief task, ModuleDetailActivity screen) {
        this.context = context;
        this.task = task;
        this.screen = screen;
    }

    @Override
    public void onRewarded(int amount, @Nullable String type) {
        rewarded = true;
        screen.markTaskAdShown(task.getId(), false);
    }

    @Override
    public void onAdFailedToLoad(@Nullable String error) {
        screen.showLoadingAd(false);
        ToastHelper.makeText(context, com.paint.by.number.pixel.art.coloring.pages.R.string.toast_message_unlock_fail, 0).show();
    }

    @Override
    public void onAdClosed() {
        screen.showLoadingAd(false);
        // Closing before the reward leaves the task locked.
        if (rewarded) {
            AdPlacementHelper.recordAdWatched(screen.adPlacementFor(task));
            screen.openTask(task, true);
        }
    }
}
