package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.CallableFunction;
import com.ixvonix.lib.FunctionHolder;
import com.ixvonix.lib.OneArgFunction;
import com.ixvonix.lib.ParamChecks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts a one-argument function to a LiveData Observer. Equality and hash follow the wrapped
 * function, so two wrappers around the same function compare equal.
 */
public final class ObserverWrapper implements Observer, FunctionHolder {

    public final OneArgFunction function;

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Only objects that are both an Observer and a FunctionHolder can be equal.
        return obj instanceof Observer && obj instanceof FunctionHolder
                ? ParamChecks.areEqual(this.function, ((FunctionHolder) obj).getFunction()) : false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    public ObserverWrapper(OneArgFunction oneArgFunction) {
        this.function = oneArgFunction;
    }

    @Override
    @NotNull
    public final CallableFunction<?> getFunction() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
