/*
 * Zero-argument Kotlin function that, when invoked, sets the owning DiscoverFragment's view model
 * state to 1 and returns Unit.
 */
package com.norsalix.art.activity.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ClaimRewardAction extends Lambda implements Function0 {
    public final DiscoverFragment owner;

    @Override
    public final Object invoke() {
        owner.getViewModel().setState(1);
        return Unit.INSTANCE;
    }

    public ClaimRewardAction(DiscoverFragment fragment) {
        // Arity 0 matches the Function0 interface.
        super(0);
        owner = fragment;
    }

}
