/*
 * Round-trips LoganSquare models through JSON and checks how parsing treats unknown keys, absent
 * keys and a top-level value that is not an object.
 */
package com.norsalix.art.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bluelinelabs.logansquare.LoganSquare;
import java.util.Arrays;
import org.junit.Test;

/** The LoganSquare models parse and serialize through their $$JsonObjectMapper classes. */
public class JsonModelsTest {
    @Test
    public void reportRoundTripsWithItsResults() throws Exception {
        TestResultItem first = new TestResultItem("task-1", "1", 0, "", 120L, 4);
        TestResultItem second = new TestResultItem("task-2", "0", 7, "decode failed", 35L, 0);
        TestResultReport report = new TestResultReport("pixel", "animals", "1700000000", Arrays.asList(first, second));

        String json = LoganSquare.serialize(report);
        // Comparing the parsed report with the original also covers both nested items, so every
        // field must survive serialize and parse.
        assertEquals(report, LoganSquare.parse(json, TestResultReport.class));
    }

    @Test
    public void unknownFieldsAreSkippedAndAbsentOnesKeepTheirDefaults() throws Exception {
        // The unknown extra key holds a nested object and array and is skipped whole. Status is
        // absent and keeps its default of 0.
        TestResultItem item = LoganSquare.parse(
                "{\"resourceId\":\"r9\",\"extra\":{\"nested\":[1,2]},\"errorCode\":3}", TestResultItem.class);
        assertEquals("r9", item.getResourceId());
        assertEquals(3, item.getErrorCode());
        assertEquals("0", item.getStatus());

        ItemAchievementInfo info = LoganSquare.parse(
                "{\"achievementKey\":\"a1\",\"tagName\":\"Cats\"}", ItemAchievementInfo.class);
        assertEquals("a1", info.getAchievementKey());
        assertEquals("Cats", info.getTagName());
        // resKey is absent from the input, so it keeps an empty string.
        assertEquals("", info.getResKey());
    }

    @Test
    public void eventQueryWritesItsKeysAndReadsNullForANonObject() throws Exception {
        assertEquals("{\"keys\":\"a,b\"}", LoganSquare.serialize(new EventQuery("a,b")));
        assertEquals("a,b", LoganSquare.parse("{\"keys\":\"a,b\"}", EventQuery.class).getKeys());
        // A bare JSON string is not an object, and parse gives null rather than throwing.
        assertNull(LoganSquare.parse("\"text\"", EventQuery.class));
    }
}
