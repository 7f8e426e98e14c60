/*
 * Carries the application and status to ViewModelProvider, which can't pass constructor arguments
 * by itself.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the MyWorksViewModel counting the works of one execute status.
 */
public final class MyWorksViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    /**
     * 1 counts finished works; MyWorksViewModel maps any other value to the works being painted.
     */
    private final int status;

    public MyWorksViewModelFactory(@NonNull Application application, int status) {
        this.application = application;
        this.status = status;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return modelClass.cast(new MyWorksViewModel(application, status));
    }
}
