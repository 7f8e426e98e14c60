/*
 * Adapts a Kotlin one-argument function to a LiveData Observer and forwards each emitted value to
 * it. Equality and hash code follow the wrapped function, so two wrappers around the same function
 * count as the same observer.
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

    public ObserverWrapper(Function1 function) {
        this.function = function;
    }

	@Override
	public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
	@NotNull
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
	public final boolean equals(@Nullable Object obj) {
        // Only another function-backed Observer can compare equal; a plain Observer never matches.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
	public final int hashCode() {
        return this.function.hashCode();
    }
}
