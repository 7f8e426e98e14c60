package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.FuriousRacingEventFragment;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine launched from AdReward that records the unlock with source "ad". It has no suspension
 * points, so it runs straight through once started.
 */
@CoroutineDebugInfo(c = "com.norsalix.art.activity.fragment.FuriousRacingEventFragment$showAd$1$AdLoaded$1$AdReward$1", f = "FuriousRacingEventFragment.kt", l = {}, m = "invokeSuspend")
public final class UnlockAdRewardCoroutine extends SuspendLambda implements TwoArgFunction
{
    public final FuriousRacingEventFragment fragment;
    public final PaintingTaskBrief brief;

    @Override
    @NotNull
    public final SuspendContinuation<UnitValue> create(@Nullable final Object o, @NotNull final SuspendContinuation<?> suspendContinuation) {
        // Each launch gets a fresh instance holding the same fragment and brief.
        return (SuspendContinuation<UnitValue>)(SuspendContinuation)new UnlockAdRewardCoroutine(fragment, brief, (SuspendContinuation)suspendContinuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((UnlockAdRewardCoroutine)(Object)this.create((LaunchScope)o, (SuspendContinuation)o2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull final Object o) {
        final CoroutineState coroutine_SUSPENDED = CoroutineState.COROUTINE_SUSPENDED;
        // If resumed with a failure result, rethrows it before touching the view model.
        FailureChecker.throwOnFailure(o);
        // An uninitialized view model throws here, and the task is not unlocked.
        if (fragment.unlockTaskViewModel == null) {
            ParamChecks.throwUninitialized("unlockTaskViewModel");
            throw null;
        }
        TaskUnlocks.unlock(brief.getId(), "ad");
        return UnitValue.INSTANCE;
    }

    public UnlockAdRewardCoroutine(final FuriousRacingEventFragment fragment, final PaintingTaskBrief brief, final SuspendContinuation<? super UnlockAdRewardCoroutine> suspendContinuation) {
        // Arity 2 matches invoke's two inputs, the scope and the continuation.
        super(2, (SuspendContinuation)suspendContinuation);
        this.fragment = fragment;
        this.brief = brief;
    }
}
