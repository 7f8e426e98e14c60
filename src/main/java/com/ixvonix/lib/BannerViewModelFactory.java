/*
 * Gives ViewModelProvider a BannerViewModel bound to one application and module key. The
 * framework's default factories cannot pass that extra key.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the BannerViewModel of one module key. */
public final class BannerViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final String moduleKey;

    public BannerViewModelFactory(@NonNull Application application, @NonNull String moduleKey) {
        this.application = application;
        this.moduleKey = moduleKey;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // A BannerViewModel is built whatever class is asked for; cast throws ClassCastException
        // when modelClass is not BannerViewModel or a supertype of it.
        return modelClass.cast(new BannerViewModel(application, moduleKey));
    }
}
