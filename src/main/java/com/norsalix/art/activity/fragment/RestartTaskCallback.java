package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTask;

/**
 * Run once the task's progress has been cleared for a restart: the painting screen opens the
 * task from the start (keeping the daily date) and the task detail dialog closes.
 */
public final class RestartTaskCallback implements Runnable {
    private final PaintingTask task;
    private final Activity activity;
    private final FragmentManager fragmentManager;
    private final TaskDetailFragment fragment;

    public RestartTaskCallback(PaintingTask task, Activity activity, FragmentManager fragmentManager, TaskDetailFragment fragment) {
        this.task = task;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || fragmentManager.isDestroyed()) {
            return;
        }
        Intent intent = PaintingTaskActivity.createIntent(activity, task.getId(), "my_works_restart");
        if (!fragment.getDailyDate().isEmpty()) {
            intent.putExtra("daily_date", fragment.getDailyDate());
        }
        activity.startActivity(intent);
        fragment.dismissAllowingStateLoss();
    }
}
