package com.ixvonix.lib;

import android.app.Activity;
import android.content.Intent;

import com.norsalix.art.activity.PaintingTaskActivity;

import org.jetbrains.annotations.NotNull;

/**
 * The alternative way into a painting (behind a feature flag): an open painting screen is brought
 * to the front instead of a second one being started.
 */
public final class TaskNavigator {
    private TaskNavigator() {
    }

    public static void openTask(@NotNull Activity activity, @NotNull String taskId, @NotNull String from) {
        Intent intent = PaintingTaskActivity.createIntent(activity, taskId, from);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }
}
