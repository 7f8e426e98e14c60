package com.norsalix.art.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.ParamChecks;

/**
 * Supplies the activity's default creation extras to ViewModelLazy, evaluated only when the view
 * model is first created.
 */
public final class CreationExtrasProvider extends FunctionBase implements NoArgFunction {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Taken from the activity at call time, so the extras reflect its intent at the moment of
        // first access.
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        ParamChecks.checkExpressionNotNull(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
