/*
 * Makes a TaskBriefModel for one task id and application, so a ViewModelProvider can pass
 * arguments its default factory cannot.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the TaskBriefModel of one task id. */
public final class TaskBriefModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final String taskId;

    public TaskBriefModelFactory(@NonNull Application application, @NonNull String taskId) {
        this.application = application;
        this.taskId = taskId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // A TaskBriefModel is made for any requested class; cast throws ClassCastException when
        // modelClass is not a supertype of TaskBriefModel.
        return modelClass.cast(new TaskBriefModel(application, taskId));
    }
}
