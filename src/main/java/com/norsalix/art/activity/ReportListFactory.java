/*
 * Supplies the value for EventReportActivity.reportEntries; invoke returns the current Analytics
 * event records.
 */
package com.norsalix.art.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.ixvonix.lib.Analytics;


import java.util.ArrayList;

public final class ReportListFactory extends Lambda implements Function0 {
    public static final ReportListFactory INSTANCE = new ReportListFactory();

    @Override
    public final Object invoke() {
        return Analytics.AnalyticsEvent.getRecords();
    }

    public ReportListFactory() {
        // The argument 0 is the arity of the Kotlin lambda: invoke takes no arguments.
        super(0);
    }
}
