package com.norsalix.art.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ixvonix.lib.ArityLambda;
import com.ixvonix.lib.NoArgFunction;

/**
 * Lazily supplies the activity's default creation extras for ViewModelLazy.
 */
public final class CreationExtrasProvider extends ArityLambda implements NoArgFunction {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        CreationExtras extras = this.activity.getDefaultViewModelCreationExtras();
        return extras;
    }

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity =  componentActivity ;
    }
}
