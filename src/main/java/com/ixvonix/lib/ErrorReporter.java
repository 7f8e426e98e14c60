package com.ixvonix.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reports a caught, non-fatal error: it is logged and kept in a short list of the latest ones
 * (the app has no crash-report service here).
 */
public final class ErrorReporter {

    static final int MAX_KEPT = 50;
    static final List<Throwable> recent = Collections.synchronizedList(new ArrayList<>());

    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Log.w("ErrorReporter", "non-fatal error", error);
        synchronized (recent) {
            recent.add(error);
            if (recent.size() > MAX_KEPT) {
                recent.remove(0);
            }
        }
    }
}
