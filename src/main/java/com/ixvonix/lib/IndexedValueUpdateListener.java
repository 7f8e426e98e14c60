/*
 * Animator listener that copies the current animated int into its owner's values array at a fixed
 * index, then asks the owner to refresh.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class IndexedValueUpdateListener
  implements ValueAnimator.AnimatorUpdateListener {
  public final LoadingView2 owner;

  public final int index;

  public IndexedValueUpdateListener(LoadingView2 owner, int index) {
    this.owner = owner;
    this.index = index;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    // The animator must produce Integer values, as ofInt does; a float animator throws
    // ClassCastException here.
    this.owner.values[index] = ((Integer)animator.getAnimatedValue()).intValue();
    this.owner.refresh();
  }
}
