/*
 * On each ValueAnimator frame, copies the animated value into the target's bannerInsetY and calls
 * refresh, so the target is redrawn with the new inset.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationTarget target;

    public AnimationUpdateListener(AnimationTarget animationTarget) {
        this.target = animationTarget;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce ints, because the value is cast to Integer.
        this.target.bannerInsetY = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        this.target.refresh();
    }
}
