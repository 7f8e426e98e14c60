package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.FunctionAdapter;
import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.OneArgFunction;
import com.ixvonix.lib.ParamChecks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts a one-argument function to a LiveData observer.
 */
public final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
    public final OneArgFunction function;

    public LiveDataObserverWrapper(BannerTaskFilter function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object o) {
        function.invoke(o);
    }

    /**
     * Any observer adapter wrapping an equal function compares equal to this one. hashCode follows
     * the function so it stays consistent with equals.
     */
    @Override
    public final boolean equals(@Nullable Object o) {
        return o instanceof Observer && o instanceof FunctionAdapter
                ? ParamChecks.areEqual(function, ((FunctionAdapter) o).getFunction())
                : false;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @NotNull
    @Override
    public final FunctionBase<?> getFunction() {
        return function;
    }
}
