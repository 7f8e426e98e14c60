package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes a screen's RecommendViewModel with the list key and type it gives.
 */
public final class RecommendViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final String listKey;
    private final String listType;
    private final boolean refresh;

    public RecommendViewModelFactory(@NonNull Application application, @NonNull String listKey, @NonNull String listType, boolean refresh) {
        this.application = application;
        this.listKey = listKey;
        this.listType = listType;
        this.refresh = refresh;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new RecommendViewModel(application, listKey, listType, refresh);
    }
}
