package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.TaskFinishedActivity;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Gives the finished page its task's brief once known (its events then take the wallpaper prefix
 * for a wallpaper task).
 */
public final class TaskBriefObserver implements Observer<PaintingTaskBrief> {
    public final TaskFinishedActivity activity;

    public TaskBriefObserver(TaskFinishedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(PaintingTaskBrief brief) {
        if (brief != null) {
            activity.setTaskBrief(brief);
        }
    }
}
