/*
 * Calls TaskFinishedActivity.playFinishAnimation when the transition ends or is cancelled, and
 * detaches itself from the transition first so later callbacks from it do not arrive here.
 */
package com.ixvonix.lib;

import android.transition.Transition;

import com.norsalix.art.activity.TaskFinishedActivity;

/** Plays the finished page's entry animation once the shared-element transition has ended. */
public final class EnterTransitionListener implements Transition.TransitionListener {
    public final TaskFinishedActivity activity;
    /**
     * Guards against a second play, for example if both the end and the cancel callbacks fire.
     */
    private boolean played;

    public EnterTransitionListener(TaskFinishedActivity activity) {
        this.activity = activity;
    }

    private void play(Transition transition) {
        transition.removeListener(this);
        // A finishing activity gets no animation, and played stays false.
        if (!played && !activity.isFinishing()) {
            played = true;
            activity.playFinishAnimation();
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        play(transition);
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        play(transition);
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
