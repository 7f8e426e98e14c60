/*
 * Opens the finished-with-recommendations page for task "t1", then calls
 * `NewUserRewardObserver.onSuccess(true)` and runs the looper. It checks that the page's onCreate
 * event was added to the report list, that no dismiss callback is waiting, and that no new-user
 * reward dialog was added.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Looper;

import com.norsalix.art.activity.ReportListFactory;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.model.PaintingTask;

import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The finished page's first-picture result logs the page's onCreate event at once while no dialog
 * is over the page, and shows no reward dialog while remote config keeps it off.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserRewardObserverTest {
    @SuppressWarnings("unchecked")
    @Test
    public void resultLogsOnCreateAndShowsNoDialogWhileOff() {
        Intent intent = TaskFinishedWithRecommendListActivity.createIntent(RuntimeEnvironment.getApplication(), "t1", "library", "Animals");
        TaskFinishedWithRecommendListActivity page = Robolectric.buildActivity(TaskFinishedWithRecommendListActivity.class, intent).setup().get();
        // The report list returned by the factory is kept so new entries can be found after the
        // size recorded here.
        List<Pair<String, String>> report = (List<Pair<String, String>>) ReportListFactory.INSTANCE.invoke();
        int before = report.size();

        new NewUserRewardObserver(page, new PaintingTask("t1"), "card", "library").onSuccess(Boolean.TRUE);
        // Runs any work the observer posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        // No callback is waiting for a dialog to close, which shows the event was logged at once.
        assertNull(page.onDismissCallback);
        // The first entry added after `before` is the page's onCreate event.
        assertEquals("FinishedPage_onCreate", report.get(before).getFirst());
        assertNull(page.getSupportFragmentManager().findFragmentByTag("NewUserFirstPaintingRewardDialog"));
    }
}
