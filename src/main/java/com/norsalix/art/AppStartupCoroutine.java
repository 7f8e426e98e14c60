package com.norsalix.art;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.ixvonix.lib.PaintingTaskRepository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body the application starts off the main thread (SwitchRunnable case 9): it reads
 * the state the app keeps in memory from storage, the gift tasks the user won. It contains no
 * suspension point.
 */
public final class AppStartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaintingApplication application;

    public AppStartupCoroutine(PaintingApplication application, Continuation<? super AppStartupCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.application = application;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AppStartupCoroutine(application, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AppStartupCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        PaintingTaskRepository.instance.loadGifts();
        return Unit.INSTANCE;
    }
}
