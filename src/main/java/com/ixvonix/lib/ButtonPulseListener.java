package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;

/**
 * Starts the double-reward button's pulse again a start delay after each time it ends (and it waits
 * that delay again), for as long as the playing-time screen is started; a cancelled pulse is not
 * restarted.
 */
public final class ButtonPulseListener extends AnimatorListenerAdapter {
    public final PlayingTimeTaskFinishActivity activity;
    private boolean cancelled;

    public ButtonPulseListener(PlayingTimeTaskFinishActivity activity) {
        this.activity = activity;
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
        if (!cancelled && activity.isStarted) {
            // The next pulse comes after a pause as long as the start delay, not back to back.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (activity.isStarted && !animation.isStarted()) {
                    animation.start();
                }
            }, animation.getStartDelay());
        }
    }
}
