package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * The task detail page's reward model, kept with the page for its lifetime.
 */
public final class TaskRewardViewModel extends AndroidViewModel {

    public TaskRewardViewModel(@NonNull Application application) {
        super(application);
    }
}
