package com.ixvonix.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reports caught errors: each is logged and kept in memory, in order, for the debug screens.
 */
public final class CrashReporter {
    private static final List<Throwable> REPORTS = Collections.synchronizedList(new ArrayList<>());

    /** The crash-report service's controller (a stand-in: no report service runs here, so unset). */
    public ReportController controller;

    private CrashReporter() {
    }

    public static void report(Throwable error) {
        REPORTS.add(error);
        Log.e("CrashReporter", String.valueOf(error), error);
    }

    public static void logException(Throwable error) {
        report(error);
    }

    /** The errors reported so far, oldest first. */
    public static List<Throwable> getReports() {
        return new ArrayList<>(REPORTS);
    }
}
