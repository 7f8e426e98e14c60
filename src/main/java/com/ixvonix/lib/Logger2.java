/*
 * Every method writes one line to android.util.Log under the caller's tag. The one-message methods
 * pass the message through String.valueOf, so a null message logs as the text "null". Methods with
 * different names at one level behave alike: d, debug, log and write log at debug, and e and error
 * log at error. The four-string variants all go through logJoined.
 */
package com.ixvonix.lib;

import android.util.Log;

/**
 * The app's log: writes to Logcat under the given tag, at the level the method names.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void write(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /**
     * The throwable is passed on, so Logcat prints its stack trace after the message.
     */
    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }

    /** Logs prefix + value + suffix under the tag. */
    public static void logJoined(String prefix, String value, String suffix, String tag) {
        // String concatenation turns a null piece into "null"; nothing here checks the pieces.
        Log.d(tag, prefix + value + suffix);
    }

    public static void log(String prefix, String value, String suffix, String tag) {
        logJoined(prefix, value, suffix, tag);
    }

    public static void logConcat(String prefix, String value, String suffix, String tag) {
        logJoined(prefix, value, suffix, tag);
    }

    public static void logDebug(String prefix, String value, String suffix, String tag) {
        logJoined(prefix, value, suffix, tag);
    }

    /** Logs the text begun in prefix, the milliseconds since start, then the suffix. */
    public static void logDuration(long start, StringBuilder prefix, String suffix, String tag) {
        // The caller's builder is changed in place and keeps the appended time and suffix. For
        // example, start 1000, now 1250, prefix "load took " and suffix "ms" log "load took
        // 250ms".
        Log.d(tag, prefix.append(System.currentTimeMillis() - start).append(suffix).toString());
    }
}
