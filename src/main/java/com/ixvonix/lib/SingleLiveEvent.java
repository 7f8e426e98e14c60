/*
 * LiveData that raises a pending flag on each setValue and registers every observer wrapped in a
 * CallbackRouter built with kind 2, this event and the original observer. A second observer is
 * still registered, but a warning is logged.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public static final int STABLE = 0;

    @NotNull
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    @MainThread
    public final void observe(@NotNull LifecycleOwner owner, @NotNull Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");

        // With an active observer a warning is logged, but the observer is still registered.
        if (hasActiveObservers()) {
            Logger2.warn("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(owner, new CallbackRouter(2, this, observer));
    }

    @Override
    @MainThread
    public final void setValue(@Nullable T value) {
        // The flag is raised before super.setValue, so it is already true while observers are
        // dispatched inside that call; postValue also reaches this override when it delivers on
        // the main thread.
        pending.set(true);
        super.setValue(value);
    }
}
