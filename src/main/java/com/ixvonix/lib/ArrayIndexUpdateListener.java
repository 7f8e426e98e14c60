/*
 * Animator update listener that copies an animator's current integer value into one slot of its
 * owner's animatedValues array, then has the owner reapply all values.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class ArrayIndexUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressAnimator owner;
    public final int index;

    public ArrayIndexUpdateListener(ProgressAnimator owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ProgressAnimator progressAnimator = this.owner;
        int[] values = progressAnimator.animatedValues;
        int i = this.index;
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Expects an int animator and an index inside animatedValues; any other value type throws
        // ClassCastException here.
        values[i] = ((Integer) animatedValue).intValue();
        progressAnimator.applyValues();
    }
}
