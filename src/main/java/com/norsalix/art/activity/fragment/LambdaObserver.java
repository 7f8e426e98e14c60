/*
 * Adapts a Kotlin Function1 to a LiveData Observer by passing each changed value to the function.
 * Equality and hash come from the wrapped function, so two wrappers around the same function
 * compare equal.
 */
package com.norsalix.art.activity.fragment;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LambdaObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Matches only objects that are both an Observer and a FunctionAdapter and whose delegate
        // equals this function.
        return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    public LambdaObserver(Function1 function) {
        this.function = function;
    }

    @Override // com.ixvonix.lib.FunctionAdapter
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(final Object obj) {
        this.function.invoke(obj);
    }
}
