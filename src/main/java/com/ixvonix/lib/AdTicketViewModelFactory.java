/*
 * Builds an AdTicketViewModel for the application given at construction whenever a
 * ViewModelProvider asks for a model.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the AdTicketViewModel for an application.
 */
public final class AdTicketViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;

    public AdTicketViewModelFactory(@NonNull Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class is not checked first; a class that cannot hold an AdTicketViewModel
        // makes cast throw ClassCastException.
        return modelClass.cast(new AdTicketViewModel(application));
    }
}
