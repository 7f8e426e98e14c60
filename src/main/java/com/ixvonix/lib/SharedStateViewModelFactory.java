/*
 * Adds nothing to AndroidViewModelFactory, which builds AndroidViewModel subclasses such as
 * SharedStateViewModel through their Application constructor.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds SharedStateViewModel for the application.
 */
public final class SharedStateViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public SharedStateViewModelFactory(@NonNull Application application) {
        super(application);
    }
}
