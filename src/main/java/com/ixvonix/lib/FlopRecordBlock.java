/*
 * A Kotlin coroutine body, a SuspendLambda of arity 2, that calls viewModel.recordFlop(id) once
 * and finishes with Unit. create copies the lambda with a new continuation. invoke builds that
 * copy and runs its invokeSuspend directly.
 */
package com.ixvonix.lib;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Records one lucky-flop flip of the card with this id in the view model's scope.
 */
public final class FlopRecordBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiscoverViewModel viewModel;
    public final String id;

    public FlopRecordBlock(DiscoverViewModel viewModel, String id, Continuation<?> completion) {
        super(2, (Continuation<Object>) completion);
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FlopRecordBlock(this.viewModel, this.id, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return (((FlopRecordBlock) (Object) create(scope, (Continuation<?>) completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine resumed with a failure, the exception is rethrown here and no flop is
        // recorded.
        ResultKt.throwOnFailure(result);
        viewModel.recordFlop(this.id);
        return Unit.INSTANCE;
    }
}
