/*
 * Reloads a task list fragment's tasks from coroutine code. invoke builds a fresh copy through
 * create, bound to the same fragment, and runs its invokeSuspend with Unit. That call rethrows a
 * failed result and calls loadTasks only while the fragment is added.
 */
package com.norsalix.art.activity.fragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body run in a My Works list page's lifecycle scope (DispatchRunnable6 kind 12): it
 * loads the page's tasks again. It contains no suspension point.
 */
public final class PaintingTaskListLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaintingTaskListFragment fragment;

    public PaintingTaskListLoadCoroutine(PaintingTaskListFragment fragment, Continuation<? super PaintingTaskListLoadCoroutine> continuation) {
        // Arity 2 matches Function2, which takes the scope and the completion continuation.
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // Each start gets its own instance carrying the same fragment; the value argument is not
        // used.
        return (Continuation<Unit>) (Continuation) new PaintingTaskListLoadCoroutine(fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument must be a CoroutineScope or the cast throws.
        return ((PaintingTaskListLoadCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // A result that holds a failure is thrown here, before any fragment work.
        ResultKt.throwOnFailure(result);
        // When the fragment is detached, the body just finishes without reloading.
        if (fragment.isAdded()) {
            fragment.loadTasks();
        }
        return Unit.INSTANCE;
    }
}
