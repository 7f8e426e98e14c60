/*
 * Passes the application to AndroidViewModelFactory, which builds AndroidViewModel subclasses such
 * as AccountViewModel through their one-argument Application constructor.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds AccountViewModel for the application.
 */
public final class AccountViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public AccountViewModelFactory(@NonNull Application application) {
        super(application);
    }
}
