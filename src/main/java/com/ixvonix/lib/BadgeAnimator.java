/* Drives the shine that sweeps across an achievement badge: one sweep a second, repeated; frames advance only while active (the screen is in front); release ends it. */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public final class BadgeAnimator {
    public boolean active;
    /** Where the shine is across the badge, 0 to 1. */
    float shine;
    private ValueAnimator animator;

    public BadgeAnimator() {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            if (active) {
                shine = (Float) a.getAnimatedValue();
            }
        });
        animator.start();
    }

    public void release() {
        active = false;
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }
}
