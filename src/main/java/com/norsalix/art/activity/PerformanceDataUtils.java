package com.norsalix.art.activity;

import android.os.Bundle;

import com.ixvonix.lib.Analytics;

/**
 * Performance statistics of new users, logged as analytics events (the debug panel sends one to
 * test the reporting).
 */
public final class PerformanceDataUtils {
    private PerformanceDataUtils() {
    }

    /** Logs a new user's first painting, with where it came from. */
    public static void statisticsNewUserFirstPainting(String from) {
        Bundle params = new Bundle();
        params.putString("from", from);
        Analytics.logEvent(params, "new_user_first_painting");
    }
}
