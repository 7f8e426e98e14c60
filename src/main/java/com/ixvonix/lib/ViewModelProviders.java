/*
 * Ignores which class is asked for and always builds a new PaintingTaskViewModel from the stored
 * application and brief type; modelClass.cast throws ClassCastException when an unrelated class is
 * requested.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the PaintingTaskViewModel of one brief type (the daily calendar's list).
 */
public final class ViewModelProviders implements ViewModelProvider.Factory {

    private final Application application;
    private final int briefType;

    public ViewModelProviders(@NonNull Application application, int briefType) {
        this.application = application;
        this.briefType = briefType;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return modelClass.cast(new PaintingTaskViewModel(application, briefType));
    }
}
