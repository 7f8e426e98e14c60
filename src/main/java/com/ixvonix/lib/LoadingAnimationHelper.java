/* Turns the spinner of a screen's loading overlay (the view with id "loading"): attach finds it, start turns it round without end, stop halts it. */
package com.ixvonix.lib;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.paint.by.number.pixel.art.coloring.pages.R;

public final class LoadingAnimationHelper {
    private View target;
    private ObjectAnimator animator;

    /** Finds the activity's loading overlay; its first child (or the overlay itself) is what turns. */
    public void attach(Activity activity) {
        View overlay = activity.findViewById(R.id.loading);
        if (overlay instanceof ViewGroup && ((ViewGroup) overlay).getChildCount() > 0) {
            overlay = ((ViewGroup) overlay).getChildAt(0);
        }
        if (overlay != target) {
            stop();
            target = overlay;
        }
    }

    public void start(Activity activity) {
        if (target == null) {
            attach(activity);
        }
        if (target == null || (animator != null && animator.isRunning())) {
            return;
        }
        animator = ObjectAnimator.ofFloat(target, View.ROTATION, 0f, 360f);
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (target != null) {
            target.setRotation(0f);
        }
    }
}
