package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the HintRewardViewModel (any view model built from the application) for a screen.
 */
public final class HintRewardViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {

    public HintRewardViewModelFactory(@NonNull Application application) {
        super(application);
    }
}
