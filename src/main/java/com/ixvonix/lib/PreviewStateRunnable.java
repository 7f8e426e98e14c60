package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.TaskDetailFragment;

/**
 * 26: brings the task detail preview's controls in line with its replay state (on the UI
 * thread): while the replay runs the video controller is hidden; otherwise it shows, except in
 * the standalone flavor.
 */
public final class PreviewStateRunnable implements Runnable {
    private final TaskDetailFragment fragment;
    private final int kind;

    public PreviewStateRunnable(TaskDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        View controller = fragment.getIvVideoController();
        if (controller == null || fragment.getView() == null) {
            return;
        }
        if (fragment.getPreviewing()) {
            controller.setVisibility(View.INVISIBLE);
        } else {
            controller.setVisibility(AppFeatureFlags.isStandaloneFlavor() ? View.GONE : View.VISIBLE);
        }
    }
}
