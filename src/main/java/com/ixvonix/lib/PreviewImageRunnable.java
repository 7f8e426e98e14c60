package com.ixvonix.lib;

import com.norsalix.art.activity.TaskFinishedActivity;

/**
 * Once the finished page's preview is laid out: shows the finished picture in it, then either lets
 * the postponed shared-element transition run (its end plays the entry animation) or plays the
 * entry animation at once.
 */
public final class PreviewImageRunnable implements Runnable {
    public final TaskFinishedActivity activity;
    public final String path;
    public final boolean transition;

    public PreviewImageRunnable(TaskFinishedActivity activity, String path, boolean transition) {
        this.activity = activity;
        this.path = path;
        this.transition = transition;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.showPreviewImage(path);
        if (transition && activity.getActivityType() == 0) {
            activity.supportStartPostponedEnterTransition();
        } else {
            activity.playFinishAnimation();
        }
    }
}
