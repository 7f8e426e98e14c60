package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes, for a screen, any view model built from the application alone.
 */
public final class ApplicationViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {

    public ApplicationViewModelFactory(@NonNull Application application) {
        super(application);
    }
}
