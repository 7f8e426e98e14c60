/*
 * Runs as a Kotlin coroutine body without suspending. create builds a fresh copy bound to the
 * given continuation, invoke calls create and then invokeSuspend directly, and invokeSuspend
 * blocks the calling thread on a CompletableCreate around MultiplexCallback code 20.
 */
package com.ixvonix.lib;

import android.content.Context;

import io.reactivex.internal.operators.completable.CompletableCreate;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that uploads this device's data of one type (MultiplexCallback's upload case)
 * and waits for it; a failure goes to the notifier. It contains no suspension point.
 */
public final class UploadDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String type;
    public final UploadFailureNotifier notifier;

    public UploadDataCoroutine(Context context, String type, UploadFailureNotifier notifier, Continuation<? super UploadDataCoroutine> continuation) {
        // Arity 2 matches the Function2 contract that invoke fulfils.
        super(2, (Continuation) continuation);
        this.context = context;
        this.type = type;
        this.notifier = notifier;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadDataCoroutine(context, type, notifier, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke works on a new instance made by create, so one launch cannot see another's
        // state.
        return ((UploadDataCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // Rethrows when the coroutine was resumed with a failure, before any upload starts.
        ResultKt.throwOnFailure(result);
        try {
            // blockingAwait rethrows a failure as a RuntimeException, wrapping it when it is not
            // one already.
            new CompletableCreate(new MultiplexCallback(20, context, type)).blockingAwait();
        } catch (RuntimeException e) {
            // Unwraps the cause when there is one, so the notifier gets the underlying error
            // rather than the wrapper.
            notifier.onError(e.getCause() != null ? e.getCause() : e);
        }
        // A caught failure does not fail the coroutine; it is reported only through the notifier.
        return Unit.INSTANCE;
    }
}
