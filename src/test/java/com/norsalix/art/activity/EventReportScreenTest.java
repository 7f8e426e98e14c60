/*
 * Logs two analytics events, one carrying a bundle parameter, then opens the event report screen.
 * The test expects its text view to list both events, to narrow to the matching entry when text is
 * typed into the input, and to list everything again after the delete icon is clicked.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.HashUtils;
import com.norsalix.art.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The event report lists the logged events and filters them by the typed text. */
@RunWith(RobolectricTestRunner.class)
public class EventReportScreenTest {
    @Test
    public void listsLoggedEventsAndFilters() throws Exception {
        Analytics.AnalyticsEvent.logEvent(Analytics.instance, "Settings_onCreate");
        Analytics.tracker.logEvent(HashUtils.bundleOf("button", "close"), "Newspage_guide_onClick");

        EventReportActivity screen = (EventReportActivity) AppDriver.start(
                new Intent(AppDriver.app(), EventReportActivity.class));
        String all = screen.tvText.getText().toString();
        assertTrue(all.contains("Settings_onCreate"));
        // A parameter is expected on its own line under the event name, tab-indented, as
        // key=value.
        assertTrue(all.contains("Newspage_guide_onClick\n\tbutton=close"));

        // The lowercase text still matches "Newspage_guide_onClick", so the test expects the
        // filter to ignore case.
        screen.etInput.setText("newspage");
        String filtered = screen.tvText.getText().toString();
        assertTrue(filtered.contains("Newspage_guide_onClick"));
        assertFalse(filtered.contains("Settings_onCreate"));

        // Clicking the delete icon is expected to clear the filter so the other event reappears.
        AppDriver.click(screen, "iv_delete");
        assertTrue(screen.tvText.getText().toString().contains("Settings_onCreate"));
    }
}
