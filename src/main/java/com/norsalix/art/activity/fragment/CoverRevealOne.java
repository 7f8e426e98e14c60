/*
 * A Kotlin no-argument lambda that, when invoked, posts RevealFinishRunnable on the fragment's
 * checkIcon view with a 300 ms delay and returns Unit.
 */
package com.norsalix.art.activity.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ixvonix.lib.LoginRewardDialogBinding;
import com.ixvonix.lib.RevealFinishRunnable;

public final class CoverRevealOne extends Lambda<Unit> implements Function0<Unit> {
    public final LuckyFlopDialogFragment fragment;

    public CoverRevealOne(LuckyFlopDialogFragment luckyFlopDialogFragment) {
        super(0);
        this.fragment = luckyFlopDialogFragment;
    }

    @Override
    public final Unit invoke() {
        LoginRewardDialogBinding binding = fragment.binding;
        // A null binding means onCreateView has not built it yet, so Kotlin's
        // uninitialized-property exception is thrown; the throw null after it is never reached.
        if (binding != null) {
            binding.checkIcon.postDelayed(
                    new RevealFinishRunnable(fragment), 300L);
            return Unit.INSTANCE;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
