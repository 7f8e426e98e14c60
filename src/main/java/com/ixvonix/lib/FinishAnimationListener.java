package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.norsalix.art.activity.TaskFinishedActivity;

/**
 * When the finished page's entry animation (and any finish ad before it) is over, the painting
 * replay may start: it starts now if the task and its renderer are ready, else when they are.
 */
public final class FinishAnimationListener extends AnimatorListenerAdapter {
    public final TaskFinishedActivity activity;

    public FinishAnimationListener(TaskFinishedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.setHasWatchedAd(true);
        activity.startPreviewAnimation(activity.getTask());
    }
}
