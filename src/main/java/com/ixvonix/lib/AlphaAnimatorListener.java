/*
 * Drives fades from a float ValueAnimator. Mode 0 hands each animated value to the controller's
 * applyProgress, and any other mode writes it straight onto the controller's three views.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final FadeViewController target;

    public AlphaAnimatorListener(FadeViewController target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (mode) {
            case 0:
                FadeViewController target = this.target;
                // getClass() throws NullPointerException when no controller was given, so the
                // failure happens here.
                target.getClass();
                target.applyProgress((Float) animator.getAnimatedValue());
                return;
            default:
                target = this.target;
                target.getClass();
                // The animator must produce Float values or this cast fails. A value of 0.5 sets
                // the alpha of every non-null view to 0.5.
                float floatValue = (Float) animator.getAnimatedValue();
                View view1 = target.backgroundView;
                if (view1 != null) {
                    view1.setAlpha(floatValue);
                }
                View view2 = target.foregroundView;
                if (view2 != null) {
                    view2.setAlpha(floatValue);
                }
                View view3 = target.overlayView;
                if (view3 != null) {
                    view3.setAlpha(floatValue);
                }
                return;
        }
    }

}
