/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, forwarding each changed value to
 * it. Equality and hash code follow the wrapped function, so two adapters around the same function
 * count as equal.
 */
package com.norsalix.art.activity;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveDataObserver implements Observer, FunctionAdapter {

    @NotNull
    public final Function1 function;

    public LiveDataObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        boolean z;
        // Only objects that are both an Observer and a FunctionAdapter can compare equal.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            // E.g. new LiveDataObserver(f) equals a second new LiveDataObserver(f), since only the
            // delegates are compared.
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing the same function.
        return this.function.hashCode();
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        // The function's Unit result is discarded.
        this.function.invoke(obj);
    }
}
