package com.ixvonix.lib;

import android.app.Activity;

import com.norsalix.art.activity.PaintingTaskActivity;

/**
 * Opens a jigsaw task. The app has no screen of its own for jigsaws, so the task opens on the
 * painting screen with the place it was opened from.
 */
public final class JigsawActivityStarter {
    private JigsawActivityStarter() {
    }

    public static void start(Activity activity, String taskId, String from) {
        activity.startActivity(PaintingTaskActivity.createIntent(activity, taskId, from));
    }
}
