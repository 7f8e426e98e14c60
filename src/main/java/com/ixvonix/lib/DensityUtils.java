package com.ixvonix.lib;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.UUID;

/**
 * Screen measures: dp to pixels by the display's density, and whether the screen is a large
 * one (a tablet). Also the install's own id, made once and kept in the preferences.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dpToPx(float dp) {
        return dp * getDensity();
    }

    public static int dp2px(float dp) {
        return Math.round(dpToPx(dp));
    }

    public static boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** This install's id: a random UUID made on first use and stored under "prefUuid". */
    public static synchronized String getUuid(Context context) {
        String uuid = PrefsHelper.getString(context, "prefUuid");
        if (uuid == null || uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            PrefsHelper.putString(context, "prefUuid", uuid);
        }
        return uuid;
    }

    public static boolean isTablet(Context context) {
        return isLargeScreen(context);
    }

    /** Completes the emitter at once: the density values need no loading (CallbackDispatcher). */
    public static void complete(Context context, io.reactivex.CompletableEmitter emitter) {
        emitter.onComplete();
    }
}
