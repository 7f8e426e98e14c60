/*
 * Coroutine body launched when a rewarded ad pays out. It checks that the fragment's
 * unlockTaskViewModel has been set, then records an unlock for the task with the source "ad".
 * create builds a fresh instance bound to a new continuation. invoke creates one and runs
 * invokeSuspend at once with Unit. There are no suspension points, so invokeSuspend runs to the
 * end in one call and returns Unit.
 */
package com.ixvonix.lib;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import com.norsalix.art.activity.fragment.FuriousRacingEventFragment;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.norsalix.art.activity.fragment.FuriousRacingEventFragment$showAd$1$AdLoaded$1$AdReward$1", f = "FuriousRacingEventFragment.kt", l = {}, m = "invokeSuspend")
public final class UnlockAdRewardCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final FuriousRacingEventFragment fragment;
    public final PaintingTaskBrief brief;

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable final Object o, @NotNull final Continuation<?> suspendContinuation) {
        return (Continuation<Unit>)(Continuation)new UnlockAdRewardCoroutine(fragment, brief, (Continuation)suspendContinuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((UnlockAdRewardCoroutine)(Object)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the resume value is a failed Result, so a failed resumption
        // never records the unlock.
        ResultKt.throwOnFailure(o);
        // A never-set unlockTaskViewModel throws UninitializedPropertyAccessException, and the
        // throw null after it is never reached.
        if (fragment.unlockTaskViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
            throw null;
        }
        TaskUnlockRecorder.recordUnlock(brief.getId(), "ad");
        return Unit.INSTANCE;
    }

    public UnlockAdRewardCoroutine(final FuriousRacingEventFragment fragment, final PaintingTaskBrief brief, final Continuation<? super UnlockAdRewardCoroutine> suspendContinuation) {
        // An arity of 2 matches Function2: invoke receives the coroutine scope and the
        // continuation.
        super(2, (Continuation)suspendContinuation);
        this.fragment = fragment;
        this.brief = brief;
    }
}
