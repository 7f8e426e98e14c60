/*
 * Checks that the event info objects write themselves to the preferences as JSON as they change,
 * and that their loaders rebuild them from that JSON or fall back to defaults.
 */
package com.norsalix.art.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvonix.lib.PrefsHelper;
import java.util.Arrays;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The event infos save themselves as JSON in the preferences, and their loaders read them back. */
@RunWith(RobolectricTestRunner.class)
public class PrefsEventInfoTest {
    @Test
    public void mothersDayHeartsAndGuideSurviveAReload() {
        MothersDayInfo info = new MothersDayInfo();
        info.addHeart();
        info.addHeart();
        info.recordShownGuideDialog();

        // No save call is made, so the loader sees both hearts and the guide flag only because
        // each change is stored as it happens.
        MothersDayInfo loaded = MothersDayInfoLoader.INSTANCE.invoke();
        assertEquals(2, loaded.getHeartCount());
        assertTrue(loaded.getShownGuideDialog());
        assertTrue(PrefsHelper.getString("prefMothersDayInfo").contains("\"heartCount\":2"));
    }

    @Test
    public void storyEventKeepsHeartsStepsAndPerTaskCounts() {
        StoryEventInfo info = new StoryEventInfo();
        info.addHeart(4);
        // Asking for 9 of 4 hearts leaves the count at 4, so hasEnoughHeart(5) is false below.
        info.consumeHeart(9); // more than there is: nothing changes
        info.nextStep();
        info.updateTaskIdHeartCountList(Arrays.asList(new Pair<>("t1", 2), new Pair<>("t2", 3)));

        StoryEventInfo loaded = StoryEventInfoLoader.INSTANCE.invoke();
        assertEquals(4, loaded.getHeartCount());
        assertEquals(1, loaded.getCurrentStep());
        assertEquals(3, loaded.getHeartCountByTaskId("t2"));
        // A task id that was never listed gives 0 rather than an error.
        assertEquals(0, loaded.getHeartCountByTaskId("t9"));
        assertFalse(loaded.hasEnoughHeart(5));
    }

    @Test
    public void unreadableJsonGivesTheDefaults() {
        // Malformed JSON under the story key makes the loader return defaults: no hearts and an
        // empty task list.
        PrefsHelper.putString("prefStoryEventInfo", "{not json");
        StoryEventInfo loaded = StoryEventInfoLoader.INSTANCE.invoke();
        assertEquals(0, loaded.getHeartCount());
        assertTrue(loaded.getTaskIdList().isEmpty());
    }
}
