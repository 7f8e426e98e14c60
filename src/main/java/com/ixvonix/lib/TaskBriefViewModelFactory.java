/*
 * Makes a TaskBriefViewModel for one task id, which a ViewModelProvider's default factory cannot
 * pass.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the brief model of one task. */
public final class TaskBriefViewModelFactory implements ViewModelProvider.Factory {
    private final String taskId;

    public TaskBriefViewModelFactory(@NonNull String taskId) {
        this.taskId = taskId;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The cast is unchecked, so a TaskBriefViewModel comes back for any requested class; a
        // mismatch fails only where the caller uses the result.
        return (T) new TaskBriefViewModel(taskId);
    }
}
