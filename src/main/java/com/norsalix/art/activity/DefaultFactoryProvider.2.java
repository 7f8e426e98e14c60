package com.norsalix.art.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.ArityLambda;
import com.ixvonix.lib.NoArgFunction;

/**
 * Lazily supplies the activity's default ViewModel factory for ViewModelLazy.
 */
public final class DefaultFactoryProvider extends ArityLambda implements NoArgFunction {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
