/*
 * Builds a TaskListViewModel2 from the stored application and module key, with module type 0,
 * whatever model class is asked for.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the TaskListViewModel2 of one module key (a plain module list, type 0). */
public final class TaskViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final String moduleKey;

    public TaskViewModelFactory(@NonNull Application application, @NonNull String moduleKey) {
        this.application = application;
        this.moduleKey = moduleKey;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // cast throws ClassCastException when modelClass is not TaskListViewModel2 or one of its
        // supertypes.
        return modelClass.cast(new TaskListViewModel2(application, moduleKey, 0));
    }
}
