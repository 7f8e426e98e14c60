/*
 * Animator listener for a painting preview. When the animation starts, it places the fragment's
 * animated view at a given position and shows it. When the animation ends, it hides the view.
 * Every access rereads the fragment's binding and throws Kotlin's uninitialized-property exception
 * if it is null, so the animation must only run while the binding is set.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class SlideAnimatorListener implements Animator.AnimatorListener {

    public final com.norsalix.art.activity.fragment.PaintingPreviewFragment fragment;

    /**
     * Holds x at index 0 and y at index 1. It needs at least two entries, or onAnimationStart
     * throws ArrayIndexOutOfBoundsException. The ints are widened to the floats that setX and setY
     * take.
     */
    public final int[] position;

    public SlideAnimatorListener(com.norsalix.art.activity.fragment.PaintingPreviewFragment paintingPreviewFragment, int[] iArr) {
        this.fragment = paintingPreviewFragment;
        this.position = iArr;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animator");
        FragmentPaintingBinding binding = this.fragment.binding;
        if (binding != null) {
            // 8 is View.GONE, so the view also stops taking layout space. Android calls
            // onAnimationEnd after a cancel as well, so a cancelled slide hides the view too.
            binding.animatedView.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animator");
        // The binding is read again before each of the three view calls rather than kept in a
        // local, so each access has its own null check.
        FragmentPaintingBinding binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The position is set while the view is still hidden and visibility is switched on last (0
        // is View.VISIBLE), so the view never flashes at its previous place.
        binding.animatedView.setX(this.position[0]);
        FragmentPaintingBinding binding2 = this.fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.animatedView.setY(this.position[1]);
        FragmentPaintingBinding binding3 = this.fragment.binding;
        if (binding3 != null) {
            binding3.animatedView.setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
