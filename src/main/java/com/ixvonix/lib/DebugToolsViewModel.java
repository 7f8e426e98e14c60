package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * The developer panel's model, made with the panel from the application; it holds no state of its
 * own.
 */
public final class DebugToolsViewModel extends AndroidViewModel {

    public DebugToolsViewModel(@NonNull Application application) {
        super(application);
    }
}
