package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.ixvonix.lib.PrefsHelper;
import com.norsalix.art.AppDriver;
import com.norsalix.art.data.JdbcSQLite;
import com.norsalix.art.database.AppDatabase;
import com.paint.by.number.pixel.art.coloring.pages.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The finished-painting page: continue, back while busy, and the festival panel out of season. */
@RunWith(RobolectricTestRunner.class)
public class TaskFinishedScreenTest {
    @Before
    public void setUp() throws InterruptedException {
        AppDatabase.Companion.openHelperFactory = JdbcSQLite.FACTORY;
        Thread clear = new Thread(() -> AppDatabase.Companion.getInstance().clearAllTables());
        clear.start();
        clear.join();
    }

    private static TaskFinishedActivity open(String id) {
        Intent intent = TaskFinishedActivity.Companion.createIntent(AppDriver.app(), id, "library", 0, false);
        TaskFinishedActivity activity = Robolectric.buildActivity(TaskFinishedActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void continueAsksForARatingOnceAndClosesThePage() {
        TaskFinishedActivity page = open("task_1");
        assertFalse(page.isFinishing());
        page.findViewById(R.id.tv_continue).performClick();
        assertTrue(page.isFinishing());
        assertTrue(PrefsHelper.getBoolean(page, "prefRateUsDialogShowed", false));
        assertTrue(PrefsHelper.getBoolean(page, "prefAppContinueClicked", false));
    }

    @Test
    public void backIsIgnoredWhileTheLoadingViewShows() {
        TaskFinishedActivity page = open("task_2");
        page.showLoading();
        page.onBackPressed();
        assertFalse(page.isFinishing());
        page.hideLoading();
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutATaskThePageClosesAtOnce() {
        Intent intent = new Intent(AppDriver.app(), TaskFinishedActivity.class);
        TaskFinishedActivity page = Robolectric.buildActivity(TaskFinishedActivity.class, intent).setup().get();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theFestivalPanelStaysHiddenOutOfSeason() {
        TaskFinishedActivity page = open("task_3");
        page.showFestivalInfoDelayed(0);
        // Outside December 20 to January 5 the Christmas festival does not run.
        java.util.Calendar now = java.util.Calendar.getInstance();
        boolean season = (now.get(java.util.Calendar.MONTH) == java.util.Calendar.DECEMBER && now.get(java.util.Calendar.DAY_OF_MONTH) >= 20)
                || (now.get(java.util.Calendar.MONTH) == java.util.Calendar.JANUARY && now.get(java.util.Calendar.DAY_OF_MONTH) <= 5);
        assertEquals(season ? View.VISIBLE : View.GONE, page.findViewById(R.id.cl_festival_container).getVisibility());
    }
}
