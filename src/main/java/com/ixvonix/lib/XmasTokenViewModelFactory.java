/*
 * Hands a ViewModelProvider an XmasTokenViewModel built on the stored application, whatever class
 * it asks for.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the festival token model for the application. */
public final class XmasTokenViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    public XmasTokenViewModelFactory(@NonNull Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The cast is unchecked, so a request for any other class only fails later, with a
        // ClassCastException where the result is used.
        return (T) new XmasTokenViewModel(application);
    }
}
