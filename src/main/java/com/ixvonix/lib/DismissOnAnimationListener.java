/*
 * Animator listener for a lucky-draw fragment. When the animation ends, it reports the item at a
 * fixed index to the fragment's selection listener and then dismisses the fragment. Cancel, repeat
 * and start only check their argument. Android also calls onAnimationEnd after a cancel, so a
 * cancelled animation still reports and dismisses.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class DismissOnAnimationListener implements Animator.AnimatorListener {

    public final com.norsalix.art.activity.fragment.LuckyDrawFragment fragment;

    /**
     * Index into the list held by the static item source. It must be below that list's size, or
     * get throws IndexOutOfBoundsException when the animation ends.
     */
    public final int index;

    public DismissOnAnimationListener(com.norsalix.art.activity.fragment.LuckyDrawFragment selectionDialogFragment, int i) {
        this.fragment = selectionDialogFragment;
        this.index = i;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animator");
        SelectionListener selectionListener = this.fragment.selectionListener;
        // With no listener set, nothing is reported, but the fragment is still dismissed below.
        if (selectionListener != null) {
            selectionListener.onSelected(((LuckyDrawItem) com.norsalix.art.activity.fragment.LuckyDrawFragment.itemSource.getItems().get(this.index)).value);
        }
        // dismissAllowingStateLoss lets the dismissal go through even after the fragment's state
        // has been saved, where a plain dismiss would throw.
        this.fragment.dismissAllowingStateLoss();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animator");
    }
}
