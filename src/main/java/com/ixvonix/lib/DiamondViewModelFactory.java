package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the DiamondViewModel (any view model built from the application) for a screen.
 */
public final class DiamondViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {

    public DiamondViewModelFactory(@NonNull Application application) {
        super(application);
    }
}
