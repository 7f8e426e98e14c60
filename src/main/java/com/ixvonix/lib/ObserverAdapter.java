/*
 * Adapts a Kotlin Function1 to a LiveData Observer: each value given to onChanged goes straight to
 * the wrapped function, and that function is also exposed as the function delegate.
 */
package com.ixvonix.lib;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Equality holds for any object that is both an Observer and a FunctionAdapter with an
        // equal delegate, so two adapters around the same function are equal. hashCode uses the
        // function's hash, which keeps it consistent with equals.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    public ObserverAdapter(ListSubscriber listSubscriber) {
        this.function = listSubscriber;
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }
}
