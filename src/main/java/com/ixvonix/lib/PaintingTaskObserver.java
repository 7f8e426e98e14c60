package com.ixvonix.lib;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.TaskDetailFragment;
import com.norsalix.art.model.PaintingTask;

/**
 * 5: the task of the detail dialog has loaded: it becomes the dialog's task, and on the UI
 * thread the dialog shows it (DispatchRunnable kind 20: picture, buttons and watermark by the
 * task's state, then the preview animation).
 */
public final class PaintingTaskObserver implements Observer<PaintingTask> {
    private final int kind;
    private final Activity activity;
    private final TaskDetailFragment fragment;

    public PaintingTaskObserver(int kind, Activity activity, TaskDetailFragment fragment) {
        this.kind = kind;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PaintingTask task) {
        fragment.currentTask = task;
        if (task == null || fragment.getView() == null) {
            return;
        }
        activity.runOnUiThread(new DispatchRunnable(fragment, 20));
    }
}
