package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.jj1;
import com.ixvonix.lib.m12;
import com.ixvonix.lib.wj1;
import com.ixvonix.lib.zi1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wraps a function as a LiveData Observer. Equality and hash follow the wrapped function, so two
 * wrappers of the same function count as equal.
 */
public final class FunctionObserver implements Observer, wj1 {
    public final zi1 function;

    public FunctionObserver(zi1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // The other object must be both an Observer and a wj1. Otherwise it is never equal.
        if (!(obj instanceof Observer) || !(obj instanceof wj1)) {
            return false;
        }
        return m12.a(this.function, ((wj1) obj).a());
    }

    @Override
    @NotNull
    public final jj1<?> a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object t) {
        this.function.invoke(t);
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
