/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: onChanged passes each value
 * straight to the function and drops its return value. equals and hashCode follow the wrapped
 * function, so two wrappers around the same function compare equal and hash alike.
 */
package com.norsalix.art.activity.fragment;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ObserverWrapper implements Observer, FunctionAdapter {

    public final Function1 function;

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Only objects that are both an Observer and a FunctionAdapter can be equal.
        return obj instanceof Observer && obj instanceof FunctionAdapter
                ? Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    public ObserverWrapper(Function1 oneArgFunction) {
        this.function = oneArgFunction;
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
