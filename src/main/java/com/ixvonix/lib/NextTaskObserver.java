package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.norsalix.art.activity.TaskFinishedActivity;

/**
 * Gives the finished page the id of the next picture to paint after its task once it is known, for
 * the "next" screen of an event module; the finished task itself is never its own next one.
 */
public final class NextTaskObserver implements Observer<String> {
    public final TaskFinishedActivity activity;
    public final LiveData<String> source;
    public final String taskId;

    public NextTaskObserver(TaskFinishedActivity activity, LiveData<String> source, String taskId) {
        this.activity = activity;
        this.source = source;
        this.taskId = taskId;
    }

    @Override
    public void onChanged(String nextId) {
        if (nextId != null && !nextId.equals(taskId)) {
            activity.setNextTaskId(nextId);
        }
    }
}
