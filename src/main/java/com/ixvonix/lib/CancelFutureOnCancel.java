/*
 * Cancel handler that cancels a wrapped future when a cancellation arrives with a cause; invoke
 * passes its argument, cast to Throwable, to onCancel and returns Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CancelFutureOnCancel extends CancelHandler {

    @NotNull
    public final Future<?> future;

    public CancelFutureOnCancel(@NotNull ScheduledFuture scheduledFuture) {
        this.future = scheduledFuture;
    }

    @Override
    public final void onCancel(@Nullable Throwable cause) {
        // A null cause leaves the future running, and cancel(false) lets a task that has already
        // started run to completion rather than interrupting it.
        if (cause != null) {
            this.future.cancel(false);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Throwable or null makes this cast throw ClassCastException.
        onCancel((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final String toString() {
        return LogText.newBuilder("CancelFutureOnCancel[").append(this.future).append(']').toString();
    }
}
