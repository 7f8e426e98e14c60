/*
 * Controls a fragment's floating view around an animation. When the animation starts, the view is
 * moved to the stored coordinates and shown. When it ends, the view is hidden. Cancel and repeat
 * only check the argument for null.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.view.View;

import com.norsalix.art.activity.fragment.PaintingPreviewFragment;

import org.jetbrains.annotations.NotNull;

/**
 * A basic animator listener that sets the coordinates of the target element accordingly
 */
public final class BindingAnimatorListener implements Animator.AnimatorListener {
  public final PaintingPreviewFragment fragment;
  /**
   * Holds x at index 0 and y at index 1. The values are read only when the animation starts, so
   * changes made to this array before then take effect.
   */
  public final int[] position;

  public BindingAnimatorListener(PaintingPreviewFragment fragment, int[] position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public final void onAnimationStart(@NotNull Animator animator) {
    Intrinsics.checkNotNullParameter(animator, "animator");
    fragment.binding.floatingView.setX(position[0]);
    fragment.binding.floatingView.setY(position[1]);
    fragment.binding.floatingView.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onAnimationEnd(@NotNull Animator animator) {
    Intrinsics.checkNotNullParameter(animator, "animator");
    fragment.binding.floatingView.setVisibility(View.GONE);
  }

  /**
   * Nothing is reset here; on cancel, Animator also calls onAnimationEnd, which hides the view.
   */
  @Override
  public final void onAnimationCancel(@NotNull Animator animator) {
    Intrinsics.checkNotNullParameter(animator, "animator");
  }

  @Override
  public final void onAnimationRepeat(@NotNull Animator animator) {
    Intrinsics.checkNotNullParameter(animator, "animator");
  }
}
