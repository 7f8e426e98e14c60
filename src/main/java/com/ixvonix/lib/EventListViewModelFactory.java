package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the EventListViewModel (any view model built from the application) for a screen.
 */
public final class EventListViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {

    public EventListViewModelFactory(@NonNull Application application) {
        super(application);
    }
}
