package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * The task detail page's model of a task's extras, kept with the page for its lifetime.
 */
public final class TaskExtrasViewModel extends AndroidViewModel {

    public TaskExtrasViewModel(@NonNull Application application) {
        super(application);
    }
}
