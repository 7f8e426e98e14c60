package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

/** Makes the TaskRewardViewModel of a page from the application. */
public final class TaskRewardViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {

    public TaskRewardViewModelFactory(@NonNull Application application) {
        super(application);
    }
}
