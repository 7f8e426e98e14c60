/*
 * Wraps a Kotlin Function1 as a LiveData Observer, so each onChanged value goes straight to the
 * function. Equality and hash code come from the wrapped function, so two wrappers around the same
 * function are equal.
 */
package com.ixvonix.lib;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override
    public final void onChanged(Object t) {
        this.function.invoke(t);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        boolean result;
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            // Any Observer that is also a FunctionAdapter matches when its delegate equals this
            // function, even if it is a different wrapper class.
            result = Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }
}
