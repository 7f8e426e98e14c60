/*
 * Runs one lucky-draw spin step as a Kotlin suspend lambda. invoke builds a fresh instance through
 * create and calls invokeSuspend on it directly. invokeSuspend has no suspension point, so the
 * step finishes in one call: it takes the item at index from LuckyDrawFragment.itemSource and
 * passes it, with the application context, to the view model's recordPrize.
 */
package com.ixvonix.lib;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.LuckyDrawFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Background step of a lucky-draw spin: records the prize at the chosen index while the wheel
 * still turns.
 */
public final class SpinResultCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LuckyDrawFragment fragment;
    public final FragmentActivity activity;
    public final int index;

    public SpinResultCoroutine(LuckyDrawFragment fragment, FragmentActivity activity, int index, Continuation<? super SpinResultCoroutine> continuation) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Each invoke runs on a new instance, so no run shares state with another.
        return ((SpinResultCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Copies fragment, activity and index; the scope argument is not kept.
        return (Continuation<Unit>) (Continuation) new SpinResultCoroutine(this.fragment, this.activity, this.index, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // Throws if resumed with a failure, before any prize is recorded.
        ResultKt.throwOnFailure(result);
        // index must lie within the item list, or get throws.
        LuckyDrawItem item = LuckyDrawFragment.itemSource.getItems().get(this.index);
        ((LuckyDrawViewModel) this.fragment.viewModel.getValue()).recordPrize(this.activity.getApplicationContext(), item);
        return Unit.INSTANCE;
    }
}
