/*
 * A coroutine body that calls the view model's loadLuckyFlop once when it runs, then completes
 * with Unit.
 */
package com.ixvonix.lib;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Loads the Discover tab's lucky-flop cards in the view model's scope.
 */
public final class DiscoverLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiscoverViewModel viewModel;

    public DiscoverLoadJob(DiscoverViewModel viewModel, Continuation<?> completion) {
        super(2, (Continuation<Object>) completion);
        this.viewModel = viewModel;
    }

    /**
     * Each start gets a new job bound to its own completion, so runs never share continuation
     * state.
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DiscoverLoadJob(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return (((DiscoverLoadJob) (Object) create(scope, (Continuation<?>) completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resume carries a failure, it is rethrown here, and loadLuckyFlop is not called.
        ResultKt.throwOnFailure(result);
        viewModel.loadLuckyFlop();
        return Unit.INSTANCE;
    }
}
