package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the RewardViewModel (any view model built from the application) for a screen.
 */
public final class RewardViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {

    public RewardViewModelFactory(@NonNull Application application) {
        super(application);
    }
}
