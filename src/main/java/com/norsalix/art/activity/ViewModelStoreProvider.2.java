package com.norsalix.art.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.ixvonix.lib.ArityLambda;
import com.ixvonix.lib.NoArgFunction;

/**
 * Lazily supplies the activity's ViewModelStore, so the view model is scoped to this activity.
 */
public final class ViewModelStoreProvider extends ArityLambda implements NoArgFunction {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
