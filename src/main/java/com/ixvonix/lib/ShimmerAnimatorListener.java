package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.jetbrains.annotations.NotNull;

/**
 * Only the end of the animation has an effect. Start, repeat and cancel just check their argument,
 * and cancel does not call shimmerLayout.stopShimmer().
 */
public final class ShimmerAnimatorListener implements Animator.AnimatorListener {
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerAnimatorListener(ShimmerFrameLayout shimmerFrameLayout) {
        this.shimmerLayout = shimmerFrameLayout;
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        // Throws for a null animator before shimmerLayout.stopShimmer() is reached.
        Intrinsics.checkNotNullParameter(animator, "animator");
        this.shimmerLayout.stopShimmer();
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
