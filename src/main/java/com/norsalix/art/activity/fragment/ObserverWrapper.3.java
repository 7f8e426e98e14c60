/*
 * Adapts a Kotlin one-argument function into a LiveData Observer. Each value delivered to
 * onChanged is passed to the function, and the function's return value is dropped. Equality and
 * hashing follow the wrapped function, not the wrapper object.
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
    public final boolean equals(@Nullable Object other) {
        // Any other object that is both an Observer and a FunctionAdapter is equal when its
        // delegate equals this function. Two wrappers around one function therefore act as the
        // same key in hashed collections.
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.function, ((FunctionAdapter)other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        // Uses the function's hash so that it stays consistent with equals above.
        return this.function.hashCode();
    }

    public ObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @NotNull
    public final Function<?> getFunction() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p1) {
        this.function.invoke(p1);
    }

}
