package com.ixvonix.lib;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels, read once from a context (init) so list cells can be sized to it;
 * before init the system's metrics are used.
 */
public final class DisplayUtils {
    private static int screenWidth;
    private static int screenHeight;

    private DisplayUtils() {
    }

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static int getScreenWidth() {
        return screenWidth > 0 ? screenWidth : android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return screenHeight > 0 ? screenHeight : android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
