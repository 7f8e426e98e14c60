package com.norsalix.art.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.ParamChecks;

/**
 * Supplies the activity's default view model factory to ViewModelLazy. It is invoked only when the
 * view model is first requested.
 */
public final class DefaultFactoryProvider extends FunctionBase implements NoArgFunction {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Read at invoke time rather than construction, so the activity need not be created when
        // this provider is built.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        ParamChecks.checkExpressionNotNull(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
