/*
 * Handles the start and end of a fly animation in a PaintingPreviewFragment. At the start it moves
 * the fragment's flyView to the saved location and shows it. At the end it hides the view, tells
 * the fragment the task has finished flying and refreshes the list adapter. Cancel and repeat only
 * check their argument. A cancelled Animator still calls onAnimationEnd, so the cleanup runs then
 * too.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;

import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.fragment.PaintingPreviewFragment;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;

public final class FlyAnimationListener implements Animator.AnimatorListener {
    public final PaintingPreviewFragment fragment;
    public final PaintingTaskBrief task;
    /**
     * Holds x at index 0 and y at index 1 as the flyView's starting coordinates, so it needs at
     * least two entries.
     */
    public final int[] location;

    public FlyAnimationListener(PaintingPreviewFragment paintingPreviewFragment, PaintingTaskBrief paintingTaskBrief, int[] iArr) {
        this.fragment = paintingPreviewFragment;
        this.task = paintingTaskBrief;
        this.location = iArr;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        FragmentPaintingBinding fragmentPaintingBinding = this.fragment.binding;
        if (fragmentPaintingBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        // 8 is View.GONE, so the view stops taking layout space once the flight ends.
        fragmentPaintingBinding.flyView.setVisibility(8);
        // onFlyFinished runs before the adapter refresh, so the list redraws with whatever the
        // fragment changed for this task.
        this.fragment.onFlyFinished(this.task);
        RecyclerView.Adapter adapter = this.fragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        FragmentPaintingBinding fragmentPaintingBinding = this.fragment.binding;
        if (fragmentPaintingBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        fragmentPaintingBinding.flyView.setX((float) this.location[0]);
        FragmentPaintingBinding fragmentPaintingBinding2 = this.fragment.binding;
        if (fragmentPaintingBinding2 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        fragmentPaintingBinding2.flyView.setY((float) this.location[1]);
        FragmentPaintingBinding fragmentPaintingBinding3 = this.fragment.binding;
        if (fragmentPaintingBinding3 != null) {
            // 0 is View.VISIBLE. The position is set before the view is shown, so it never appears
            // at its old place.
            fragmentPaintingBinding3.flyView.setVisibility(0);
        } else {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
