package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;

/** Closes the playing-time reward screen once its "+n" notice has flown away. */
public final class NotifyAnimListener extends AnimatorListenerAdapter {
    public final PlayingTimeTaskFinishActivity activity;

    public NotifyAnimListener(PlayingTimeTaskFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
