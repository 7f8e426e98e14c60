/*
 * Two Robolectric checks. The first shows the daily prop dialog in a bare fragment activity and
 * checks its count text. It then clicks close and expects a matching analytics record and the
 * fragment removed. The second drives the shared princess event info through heart spending,
 * finished-task recording and unlocking. UI steps are each followed by idling the main looper so
 * queued work runs before the checks.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.Analytics;
import com.norsalix.art.activity.fragment.DailyPropEarnedDialog;
import com.norsalix.art.model.PrincessEventInfo;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.Arrays;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The daily prop dialog, and the princess event's heart and unlock rules. */
@RunWith(RobolectricTestRunner.class)
public class EventDialogsTest {
    @Test
    public void theDailyPropDialogTellsTheCountAndLogsItsClose() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DailyPropEarnedDialog dialog = DailyPropEarnedDialog.newInstance(3);
        dialog.show(host.getSupportFragmentManager(), "daily_prop");
        // Showing a dialog fragment only queues the transaction; idling commits it so requireView
        // returns a view.
        shadowOf(Looper.getMainLooper()).idle();
        TextView count = dialog.requireView().findViewById(R.id.tv_count);
        assertEquals(host.getString(R.string.screens_props_earned, 3), count.getText().toString());

        dialog.requireView().findViewById(R.id.tv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the newest analytics record is read, so the close event must be the last one logged
        // after the click.
        Pair<String, String> last = Analytics.AnalyticsEvent.getRecords().get(Analytics.AnalyticsEvent.getRecords().size() - 1);
        assertEquals("Daily_3PropEarned_Dialog_onClick", last.getFirst());
        assertEquals("button=Close", last.getSecond());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("daily_prop"));
    }

    @Test
    public void princessTasksCostThreeHundredHeartsAndFinishedTasksCountOnce() {
        PrincessEventInfo info = PrincessEventInfo.Companion.getPrincessEventInfo();
        info.updateTaskIdList(Arrays.asList("p1", "p2"));
        // An unlock costs 300 hearts: with no hearts it fails, and after adding 250 it is still
        // short.
        assertFalse(info.unlockTask("p1"));
        info.addHearts(250);
        assertFalse(info.unlockTask("p1"));
        // Recording a finished task returns true the first time for an id and false for the repeat
        // of p9.
        assertTrue(info.recordTaskFinished("p9"));
        assertFalse(info.recordTaskFinished("p9"));
        info.addHearts(100);
        // 250 + 100 = 350 hearts covers the 300 cost and leaves the 50 checked next.
        assertTrue(info.unlockTask("p1"));
        assertEquals(50, info.getHeartCount());
        // an unlocked task is not paid for twice
        assertFalse(info.unlockTask("p1"));
        assertFalse(info.isAllUnlocked());
        // the bundle purchase unlocks the rest
        info.unlockAll();
        assertTrue(info.isAllUnlocked());
        // After unlockAll the unlocked list holds each task id once, with p1 not repeated though
        // it was unlocked earlier.
        assertEquals(Arrays.asList("p1", "p2"), info.getUnlockedTaskIdList());
    }
}
