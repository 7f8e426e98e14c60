/*
 * Animator update listener that stores each animated value into one slot of an AnimatedRingView's
 * angles array and then asks the view to redraw.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class AnimatedRingListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedRingView target;
    public final int index;

    public AnimatedRingListener(AnimatedRingView animatedRingView, int i) {
        this.target = animatedRingView;
        this.index = i;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values or this cast throws, and index must lie inside
        // angles or the store throws.
        this.target.angles[this.index] = (Float) valueAnimator.getAnimatedValue();
        this.target.invalidateView();
    }
}
