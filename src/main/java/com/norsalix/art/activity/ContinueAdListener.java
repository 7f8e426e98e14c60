package com.norsalix.art.activity;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.ixvonix.lib.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The "continue" rewarded ad shown before a task opens from a list: once the ad closes (or fails
 * to show), the task opens on the painting screen.
 */
public final class ContinueAdListener implements AdManager.AdListener {
    public final Activity activity;
    public final PaintingTaskBrief task;
    private boolean opened;

    public ContinueAdListener(Activity activity, PaintingTaskBrief task) {
        this.activity = activity;
        this.task = task;
    }

    private void openTask() {
        if (opened || activity.isFinishing()) {
            return;
        }
        opened = true;
        activity.startActivity(PaintingTaskActivity.createIntent(activity, task.getId(), "continue"));
    }

    @Override
    public void onAdClosed() {
        openTask();
    }

    @Override
    public void onAdFailedToLoad(@Nullable String error) {
        openTask();
    }
}
