/*
 * Lets a ViewModelProvider build a PaintingTaskModel for a fixed application and task id, since
 * the model's constructor needs both.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the PaintingTaskModel of one task id. */
public final class PaintingTaskModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final String taskId;

    public PaintingTaskModelFactory(@NonNull Application application, @NonNull String taskId) {
        this.application = application;
        this.taskId = taskId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Any requested class gets a new PaintingTaskModel, which starts loading at once; cast
        // throws ClassCastException for another type.
        return modelClass.cast(new PaintingTaskModel(application, taskId));
    }
}
