/* Stand-in for SafeDK (AppLovin ad SDK instrumentation; no registry serves it): plain, only the members the code calls. */
package com.safedk.android.utils;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        android.util.Log.d("SafeDK", message);
    }
}
