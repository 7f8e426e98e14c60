package com.ixvonix.lib;

import android.app.Activity;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Launch modes that this app does not have (a jigsaw task, classic mode, a launch behind a
 * feature flag, a task's promotion page). Callers treat these calls as not returning: each one
 * throws.
 */
public final class TaskLauncher {

    private TaskLauncher() {
    }

    private static IllegalStateException unavailable(String mode, String id, String from) {
        return new IllegalStateException(mode + " is not available (task " + id + ", from " + from + ")");
    }

    public static void launch(Activity activity, String id, String from) {
        throw unavailable("Flagged launch", id, from);
    }

    public static void failLaunch(Activity activity, String id, String from) {
        throw unavailable("Blocked launch", id, from);
    }

    public static void startJigsaw(Activity activity, String id, String from) {
        throw unavailable("Jigsaw", id, from);
    }

    public static void startClassic(Activity activity, String id, String from) {
        throw unavailable("Classic mode", id, from);
    }

    public static void showPromotion(PaintingTaskBrief brief) {
        throw unavailable("Task promotion", brief.getId(), "promotion");
    }
}
