package com.ixvonix.lib;

import android.view.View;

import com.airbnb.lottie.LottieListener;
import com.norsalix.art.activity.fragment.TaskDetailFragment;

/**
 * 1: a task's animation failed to load in the task detail dialog: the error is reported and the
 * animation view is hidden, leaving the still preview.
 */
public final class LottieFailureListener implements LottieListener<Throwable> {
    private final TaskDetailFragment fragment;
    private final int kind;

    public LottieFailureListener(TaskDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResult(Throwable error) {
        CrashReporter.logException(error);
        if (fragment.getView() != null) {
            fragment.getLottiePreviewAnimation().setVisibility(View.GONE);
        }
    }
}
