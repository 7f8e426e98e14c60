/*
 * Lets ViewModelProvider build a ModuleEventViewModel, whose constructor needs the event key as
 * well as the application.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the ModuleEventViewModel of one event key.
 */
public final class ModuleEventViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final String key;

    public ModuleEventViewModelFactory(@NonNull Application application, @NonNull String key) {
        this.application = application;
        this.key = key;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The model is built whatever class is asked for; cast throws ClassCastException unless
        // modelClass is ModuleEventViewModel or a supertype.
        return modelClass.cast(new ModuleEventViewModel(application, key));
    }
}
