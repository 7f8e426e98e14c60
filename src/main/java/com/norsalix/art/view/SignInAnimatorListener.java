/* Keeps a sign-in day's reward icon hopping: each time the shake ends it starts again while the day can still be claimed; a cancelled shake (the day was claimed) stays stopped. */
package com.norsalix.art.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public final class SignInAnimatorListener extends AnimatorListenerAdapter {
    private final ValueAnimator animator;
    private final SignInDayView view;
    private boolean cancelled;

    public SignInAnimatorListener(ValueAnimator animator, SignInDayView view) {
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled && view.canClaim()) {
            animator.start();
        }
    }
}
