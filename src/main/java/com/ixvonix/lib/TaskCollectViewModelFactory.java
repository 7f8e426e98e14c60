/*
 * Makes a TaskCollectViewModel for one theme id and rejects any model class that cannot hold one.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the theme model of one theme id. */
public final class TaskCollectViewModelFactory implements ViewModelProvider.Factory {
    private final String themeId;

    public TaskCollectViewModelFactory(@NonNull Application application, @NonNull String themeId) {
        this.themeId = themeId;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom lets TaskCollectViewModel itself or a supertype such as ViewModel
        // through. Any other class, such as an unrelated ViewModel subclass, throws
        // IllegalArgumentException.
        if (!modelClass.isAssignableFrom(TaskCollectViewModel.class)) {
            throw new IllegalArgumentException(modelClass.getName() + " is not TaskCollectViewModel");
        }
        return (T) new TaskCollectViewModel(themeId);
    }
}
