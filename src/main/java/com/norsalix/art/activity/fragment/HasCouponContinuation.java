/*
 * Keeps the suspended state of the companion's hasCoupon call. When resumed, invokeSuspend stores
 * the result in L$0, marks label and calls hasCoupon again with this object, so the call continues
 * from its saved state.
 */
package com.norsalix.art.activity.fragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.norsalix.art.activity.fragment.CardEventUseCouponDialogFragment$Companion", f = "CardEventUseCouponDialogFragment.kt", l = {36}, m = "hasCoupon")
/* compiled from: CardEventUseCouponDialogFragment.kt */
public final class HasCouponContinuation extends ContinuationImpl {
    public Object L$0;

    public int label;
    public final CardEventUseCouponDialogFragment.Companion this$0;

    public HasCouponContinuation(CardEventUseCouponDialogFragment.Companion companion, Continuation<? super HasCouponContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = companion;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.L$0 = obj;
        // Setting the sign bit of label marks the call as a resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.hasCoupon(null, this);
    }
}
