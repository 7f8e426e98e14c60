/*
 * Copies each animation frame's Float value into the owner's scales slot for arrayIndex, then
 * re-applies all scales, so each animator drives exactly one slot.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class ScaleArrayUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int arrayIndex;
    public final ScaleIndicator owner;

    public ScaleArrayUpdateListener(ScaleIndicator scaleIndicator, int i) {
        this.owner = scaleIndicator;
        this.arrayIndex = i;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.owner.scales[this.arrayIndex] = (Float) valueAnimator.getAnimatedValue();
        this.owner.applyScales();
    }
}
