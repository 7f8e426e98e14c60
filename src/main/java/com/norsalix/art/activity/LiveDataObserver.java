package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.FunctionType;
import com.ixvonix.lib.FunctionWrapper;
import com.ixvonix.lib.OneArgFunction;
import com.ixvonix.lib.ParamChecks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts a one-argument function to a LiveData Observer. Equality follows the wrapped function, so
 * two wrappers around the same function count as one observer.
 */
public final class LiveDataObserver implements Observer, FunctionWrapper {

    @NotNull
    public final OneArgFunction function;

    public LiveDataObserver(OneArgFunction function) {
        this.function = function;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        boolean z;
        // Only objects that are both an Observer and a FunctionWrapper can compare equal.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionWrapper)) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            return ParamChecks.areEqual(this.function, ((FunctionWrapper) obj).getFunction());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the function so the hash stays consistent with equals.
        return this.function.hashCode();
    }

    @Override
    @NotNull
    public final FunctionType<?> getFunction() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
