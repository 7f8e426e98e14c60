package com.norsalix.art.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.ParamChecks;

/**
 * Supplies the activity's ViewModelStore to ViewModelLazy when the view model is first requested.
 */
public final class ViewModelStoreProvider extends FunctionBase implements NoArgFunction {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Fails if called before the activity is attached to its application, so the view model
        // must not be read before onCreate.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        ParamChecks.checkExpressionNotNull(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
