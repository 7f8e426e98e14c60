package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

/** Makes the TaskExtrasViewModel of a page from the application. */
public final class TaskExtrasViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {

    public TaskExtrasViewModelFactory(@NonNull Application application) {
        super(application);
    }
}
