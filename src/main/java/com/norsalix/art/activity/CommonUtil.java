/*
 * Both launchers end in launchPaintActivityByThemeId, which starts the painting screen tagged with
 * the "developer" origin, then may finish the caller and drop the transition animation.
 */
package com.norsalix.art.activity;

import android.app.Activity;

import com.norsalix.art.model.PaintingTaskBrief;

/** Opens the painting screen for a picture, given by its brief or its id. */
public final class CommonUtil {
    public static final String FROM_DEVELOPER = "developer";

    private CommonUtil() {
    }

    public static void launchPaintActivityByThemeId(Activity activity, String taskId, boolean finishSelf, boolean animate) {
        activity.startActivity(PaintingTaskActivity.createIntent(activity, taskId, FROM_DEVELOPER));
        if (finishSelf) {
            activity.finish();
        }
        if (!animate) {
            // Must follow startActivity and finish so the zero animations apply to this switch.
            activity.overridePendingTransition(0, 0);
        }
    }

    public static void launchPaintActivityByPuzzleInfo(Activity activity, PaintingTaskBrief brief, boolean finishSelf, boolean animate) {
        // A null brief opens nothing.
        if (brief != null) {
            launchPaintActivityByThemeId(activity, brief.getId(), finishSelf, animate);
        }
    }
}
