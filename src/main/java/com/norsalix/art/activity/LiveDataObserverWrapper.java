/*
 * Adapts a Kotlin one-argument function to an androidx Observer. Each LiveData value is passed
 * from onChanged straight to the wrapped function. Equality and hashing delegate to that function,
 * so two wrappers around the same function compare equal.
 */
package com.norsalix.art.activity;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserverWrapper(BannerTaskFilter function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object o) {
        function.invoke(o);
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        // The result is true only against another object that is both an Observer and a
        // FunctionAdapter and whose delegate equals this function; anything else gives false.
        return o instanceof Observer && o instanceof FunctionAdapter
                ? Intrinsics.areEqual(function, ((FunctionAdapter) o).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        // Uses the wrapped function's hash, so wrappers that are equal under equals also hash
        // alike.
        return function.hashCode();
    }

    @NotNull
    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }
}
