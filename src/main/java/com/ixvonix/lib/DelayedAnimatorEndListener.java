/*
 * Waits for an animation to end, then schedules a SwitchRunnable built from the stored
 * ValueAnimator. It is posted half a second later on the queue of the holder's openGiftText view.
 * The start, cancel and repeat callbacks only check their argument.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class DelayedAnimatorEndListener implements Animator.AnimatorListener {
    public final ExhibitionAdapter.GiftViewHolder holder;
    public final ValueAnimator animator;

    public DelayedAnimatorEndListener(ExhibitionAdapter.GiftViewHolder holder, ValueAnimator animator) {
        this.holder = holder;
        this.animator = animator;
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");

    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        View view = holder.openGiftText;
        // The 500 ms delay counts from the end callback, and the runnable runs on the thread that
        // owns the view's queue. A cancelled animation still reaches onAnimationEnd, so it posts
        // too.
        view.postDelayed(new SwitchRunnable(animator, 19), 500L);
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
