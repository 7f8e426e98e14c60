/*
 * Copies each animation frame's Float value into the owner's alphas slot for arrayIndex, then
 * re-applies all alphas, so each animator drives exactly one slot.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class AlphaArrayUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int arrayIndex;
    public final AlphaIndicator owner;

    public AlphaArrayUpdateListener(AlphaIndicator alphaIndicator, int i) {
        this.owner = alphaIndicator;
        this.arrayIndex = i;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.owner.alphas[this.arrayIndex] = (Float) valueAnimator.getAnimatedValue();
        this.owner.applyAlphas();
    }
}
