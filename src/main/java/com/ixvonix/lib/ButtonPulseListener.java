package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;

/**
 * Starts the double-reward button's pulse again (after its start delay) each time it ends, for as
 * long as the playing-time screen is started; a cancelled pulse is not restarted.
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
            animation.start();
        }
    }
}
