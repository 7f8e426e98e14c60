/*
 * Checks that events logged through both Analytics entry points land, in call order, at the end of
 * the list the report factory returns. The size taken before logging lets the test pass whatever
 * earlier tests recorded. An event logged without parameters records a null second value. An event
 * logged with a bundle records its entries as key=value pairs joined by a comma and a space, in
 * the order they were put.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import com.norsalix.art.activity.ReportListFactory;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logged events are recorded in order, and the event report's list is that record. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsRecordTest {
    @SuppressWarnings("unchecked")
    @Test
    public void loggedEventsReachTheReportList() {
        List<Pair<String, String>> report = (List<Pair<String, String>>) ReportListFactory.INSTANCE.invoke();
        int before = report.size();

        Analytics.AnalyticsEvent.logEvent(Analytics.instance, "Settings_onCreate");
        Bundle bundle = HashUtils.bundleOf("button", "close");
        bundle.putString("from", "daily");
        Analytics.tracker.logEvent(bundle, "Newspage_guide_onClick");

        assertEquals(before + 2, report.size());
        assertEquals("Settings_onCreate", report.get(before).getFirst());
        assertNull(report.get(before).getSecond());
        assertEquals("Newspage_guide_onClick", report.get(before + 1).getFirst());
        assertEquals("button=close, from=daily", report.get(before + 1).getSecond());
    }
}
