/*
 * Checks three unlock paths through real screens and dialogs hosted in a task-list activity. In
 * the first, a locked, collected task is tapped and paid for with diamonds stored in the
 * preferences. In the second, the daily calendar dialog is paged by month. In the third, a
 * check-in reward dialog is claimed through its listener. Each test drives the main looper by hand
 * with idle() so posted UI work runs before its assertions, and setUp swaps the database opener
 * and clears the tables before any screen touches them.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.DailyCalendarDialog;
import com.ixvonix.lib.CollectedTasks;
import com.ixvonix.lib.DiamondConfig;
import com.ixvonix.lib.PrefsHelper;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.data.JdbcSQLite;
import com.norsalix.art.database.AppDatabase;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.paintColor.calendarview.weiget.CalendarView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Unlocking a task from a list, the task detail sheet, hints and the daily check-in. */
@RunWith(RobolectricTestRunner.class)
public class TaskUnlockJobsTest {
    /**
     * Activity built fresh by setUp for each test; it hosts every fragment and dialog and receives
     * the started activities that the assertions inspect.
     */
    private FragmentActivity host;

    /**
     * Runs the work on a new thread and joins it, so the work stays off the main (test) thread
     * while setUp still waits for it to finish.
     */
    private static void inBackground(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    /**
     * Runs every task already due on the main looper without moving the clock; delayed tasks need
     * idleFor instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws InterruptedException {
        // The factory is set before getInstance is first called on the next line, so the app
        // database opens through the in-memory JDBC helper.
        AppDatabase.Companion.openHelperFactory = JdbcSQLite.FACTORY;
        inBackground(() -> AppDatabase.Companion.getInstance().clearAllTables());
        // Marks "locked1" as collected so the list opened in "collect" mode has exactly that task
        // to show; the first test expects it as the opened task's extra_id.
        CollectedTasks.setCollected("locked1", true);
        // setup() takes the activity through create, start and resume, so fragments can be
        // committed to it at once.
        host = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
    }

    /**
     * Adds the list in "collect" mode, waits for its adapter to fill, lays the RecyclerView out,
     * and clicks the first row. It returns the dialog found under the tag "watch_ad_to_unlock",
     * which is null if the tap showed none.
     */
    private RewardLoadingDialog tapCollectedTask() throws InterruptedException {
        PaintingTaskListFragment list = PaintingTaskListFragment.Companion.newInstance(-1, "collect");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // The adapter fills asynchronously. Each round sleeps so background work can progress,
        // then idles so results posted to the main thread land. It gives up after 200 rounds of 10
        // ms, about two seconds, and the click below then finds no child.
        for (int i = 0; i < 200 && list.mPaintingTaskAdapter.getItemCount() == 0; i++) {
            Thread.sleep(10);
            idle();
        }
        RecyclerView rv = list.mRvPaintingTaskList;
        // A RecyclerView creates no child views until it is measured and laid out, so without this
        // getChildAt(0) would be null. The 480 by 800 pixel size is only there to fit at least one
        // row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        rv.getChildAt(0).performClick();
        // Showing a dialog fragment commits a transaction asynchronously; running it here makes
        // the dialog findable by its tag right away.
        host.getSupportFragmentManager().executePendingTransactions();
        return (RewardLoadingDialog) host.getSupportFragmentManager().findFragmentByTag("watch_ad_to_unlock");
    }

    /**
     * Diamond balance as the preferences hold it, 0 when the key has never been written.
     */
    private int diamonds() {
        return PrefsHelper.getPrefs(host).getInt("prefDiamondCount", 0);
    }

    /**
     * With UNLOCK_COST - 1 diamonds the tap is refused with a toast, and the dialog, the balance
     * and the activity stack stay as they were. With UNLOCK_COST + 5 the cost is taken, leaving
     * (UNLOCK_COST + 5) - UNLOCK_COST = 5. Then the painting screen starts for "locked1", and only
     * once.
     */
    @Test
    public void aTappedLockedTaskIsPaidWithDiamondsOnlyWhenThereAreEnoughThenOpensOnce() throws Exception {
        // commit() writes synchronously, so the dialog reads the new balance on the click that
        // follows.
        PrefsHelper.getPrefs(host).edit().putInt("prefDiamondCount", DiamondConfig.UNLOCK_COST - 1).commit();
        RewardLoadingDialog dialog = tapCollectedTask();
        dialog.requireView().findViewById(R.id.cl_use_diamond).performClick();
        assertEquals(host.getString(R.string.diamond_insufficient), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        assertEquals(DiamondConfig.UNLOCK_COST - 1, diamonds());
        assertNull(shadowOf(host).getNextStartedActivity());

        PrefsHelper.getPrefs(host).edit().putInt("prefDiamondCount", DiamondConfig.UNLOCK_COST + 5).commit();
        dialog.requireView().findViewById(R.id.cl_use_diamond).performClick();
        // The closing animation runs 800 ms; then the task opens for painting, once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isAdded());
        assertEquals(5, diamonds());
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(new ComponentName(host, PaintingTaskActivity.class), opened.getComponent());
        assertEquals("locked1", opened.getStringExtra("extra_id"));
        // A second empty poll proves the paid click started exactly one activity.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /**
     * Short month name in the default locale, built the same way for expected values as a Calendar
     * label would be, so the test does not hard-code a language.
     */
    private static String shortMonth(int month) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.MONTH, month);
        return calendar.getDisplayName(java.util.Calendar.MONTH, java.util.Calendar.SHORT, java.util.Locale.getDefault());
    }

    /**
     * The dialog is expected to open on its last page, the current month. Next does nothing there,
     * and up and next move one month each way with the year label following. Page 0 is expected to
     * show January of 2023.
     */
    @Test
    public void theCalendarOpensOnThisMonthAndItsLabelsFollowThePage() {
        DailyCalendarDialog calendar = new DailyCalendarDialog();
        calendar.show(host.getSupportFragmentManager(), "calendar");
        idle();
        View view = calendar.requireView();
        TextView year = view.findViewById(R.id.tv_year);
        java.util.Calendar now = java.util.Calendar.getInstance();
        int thisMonth = now.get(java.util.Calendar.MONTH);
        CalendarView pages = view.findViewById(R.id.calendar);
        // The current month is the last page, index getPageCount() - 1.
        assertEquals(pages.getPageCount() - 1, pages.getCurrentItem());
        assertEquals(shortMonth(thisMonth), calendar.tvMonth.getText().toString());

        // Not past this month; back one month and forward again.
        view.findViewById(R.id.iv_month_next).performClick();
        assertEquals(pages.getPageCount() - 1, pages.getCurrentItem());
        view.findViewById(R.id.iv_month_up).performClick();
        idle();
        // Calendar.add rolls the year as well, so from January the expected labels are December
        // and the previous year.
        java.util.Calendar before = java.util.Calendar.getInstance();
        before.add(java.util.Calendar.MONTH, -1);
        assertEquals(shortMonth(before.get(java.util.Calendar.MONTH)), calendar.tvMonth.getText().toString());
        assertEquals(String.valueOf(before.get(java.util.Calendar.YEAR)), year.getText().toString());
        view.findViewById(R.id.iv_month_next).performClick();
        idle();
        assertEquals(shortMonth(thisMonth), calendar.tvMonth.getText().toString());
        assertEquals(String.valueOf(now.get(java.util.Calendar.YEAR)), year.getText().toString());

        // The first page is January 2023 (no start date given, achievements off).
        pages.setCurrentItem(0, false);
        idle();
        assertEquals(shortMonth(0), calendar.tvMonth.getText().toString());
        assertEquals("2023", year.getText().toString());
    }

    /**
     * The dialog built with 3 and null is expected to hide the plain claim button and show only
     * the double-reward button. With no ad available, tapping double claims nothing and keeps the
     * dialog. The underlined claim link then reports one successful claim and closes it.
     */
    @Test
    public void theOneHintCheckInRewardCanOnlyBeDoubledByAnAdAndIsClaimedPlain() {
        // Collects every onClaimResult value in order, so List.of(true) later proves exactly one
        // successful claim and no failed one.
        java.util.List<Boolean> claims = new java.util.ArrayList<>();
        CheckInRewardDialog dialog = CheckInRewardDialog.Factory.newInstance(3, null);
        // The listener is set before show, so every claim made through the dialog is recorded.
        dialog.listener = new CheckInRewardDialog.Listener() {
            @Override
            public void onClaimResult(boolean claimSuccessfully) {
                claims.add(claimSuccessfully);
            }

            @Override
            public void onCancel() {
            }
        };
        dialog.show(host.getSupportFragmentManager(), "checkin");
        idle();
        View view = dialog.requireView();
        assertEquals(View.GONE, view.findViewById(R.id.tv_claim).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.cl_double_reward).getVisibility());

        // No ad fills here: nothing is claimed and the dialog stays.
        view.findViewById(R.id.cl_double_reward).performClick();
        idle();
        assertTrue(claims.isEmpty());
        assertTrue(dialog.isAdded());

        view.findViewById(R.id.tv_claim_underline).performClick();
        idle();
        assertEquals(java.util.List.of(true), claims);
        assertFalse(dialog.isAdded());
    }
}
