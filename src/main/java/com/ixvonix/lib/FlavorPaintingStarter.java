package com.ixvonix.lib;

import android.app.Activity;
import android.content.Intent;

import com.norsalix.art.activity.PaintingTaskActivity;

/**
 * Opens a task for painting in the standalone flavor: the painting screen with the place it was
 * opened from (and the theme it belongs to), on top of the current screen.
 */
public final class FlavorPaintingStarter {
    private FlavorPaintingStarter() {
    }

    public static void start(Activity activity, String taskId, String from) {
        launch(activity, PaintingTaskActivity.createIntent(activity, taskId, from));
    }

    public static void startWithTheme(Activity activity, String taskId, String from, String themeKey,
            String themeName, String themeBrief, String themePreview, String moduleKey) {
        launch(activity, PaintingTaskActivity.createThemeIntent(activity, taskId, from, themeKey, themeName,
                themeBrief, themePreview, moduleKey));
    }

    private static void launch(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
