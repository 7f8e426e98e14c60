/*
 * Covers list pages, the My Works pager, several dialogs and the finished page under Robolectric.
 * setUp points AppDatabase at JdbcSQLite.FACTORY, clears every table on a joined background thread
 * and builds a fresh PaintingTaskListActivity. Fixtures are written through DatabaseHolder on
 * background threads. add attaches fragments with commitNow, and show displays dialogs and idles
 * the main looper. Assertions wait through await where loading is asynchronous and otherwise read
 * views directly after idling or committing.
 */
package com.norsalix.art.activity;

import static com.norsalix.art.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.ixvonix.lib.CollectedTasks;
import com.ixvonix.lib.DatabaseHolder;
import com.norsalix.art.activity.fragment.LocalTaskListFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.PromotionStoreDialog;
import com.norsalix.art.activity.fragment.WatchAdUnlockDialog;
import com.norsalix.art.data.JdbcSQLite;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.paint.by.number.pixel.art.coloring.pages.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Screens2Test {
    /**
     * Rebuilt in setUp for every test, after the tables are cleared.
     */
    private FragmentActivity host;

    /**
     * Runs work on a new thread and joins it, so the caller continues only after the writes are
     * done. An exception thrown by work ends only that thread and does not reach the caller.
     */
    private static void inBackground(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    @Before
    public void setUp() throws InterruptedException {
        // Assigned ahead of the getInstance call on the next line.
        AppDatabase.Companion.openHelperFactory = JdbcSQLite.FACTORY;
        inBackground(() -> AppDatabase.Companion.getInstance().clearAllTables());
        host = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
    }

    private void add(Fragment fragment) {
        // commitNow runs the transaction synchronously, so the fragment's views exist when add
        // returns and fields such as tvEmpty can be read at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private View show(DialogFragment dialog) {
        dialog.show(host.getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.requireView();
    }

    @Test
    public void inProgressPageListsTheTasksInProgress() throws InterruptedException {
        inBackground(() -> {
            // Two Processing states and one Done. The page numbered 0 is expected to list only a
            // and b, giving a count of 2.
            DatabaseHolder.saveExecuteState(new ExecuteState("a", ExecuteStatus.Processing.name(), 100L, "1", 40));
            DatabaseHolder.saveExecuteState(new ExecuteState("b", ExecuteStatus.Processing.name(), 150L, "5", 10));
            DatabaseHolder.saveExecuteState(new ExecuteState("c", ExecuteStatus.Done.name(), 200L, "", 40));
        });
        LocalTaskListFragment fragment = new LocalTaskListFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("extra_page_number", 0);
        fragment.setArguments(arguments);
        // A boxed array starting at null: if stateListener were never called, assertTrue would
        // fail with a NullPointerException on unboxing instead of passing.
        Boolean[] hasTasks = {null};
        fragment.stateListener = value -> {
            hasTasks[0] = value;
            return kotlin.Unit.INSTANCE;
        };
        add(fragment);
        await(() -> fragment.adapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, fragment.mRvPaintingTaskList.getVisibility());
        assertEquals(View.GONE, fragment.tvEmpty.getVisibility());
        assertTrue(hasTasks[0]);
    }

    @Test
    public void pagesWithoutTasksShowTheirEmptyText() throws InterruptedException {
        LocalTaskListFragment achieved = new LocalTaskListFragment();
        Bundle arguments = new Bundle();
        // Page number 1 on an emptied database, plus a collect list built with -1 and "collect".
        // The test waits until both show their empty text.
        arguments.putInt("extra_page_number", 1);
        achieved.setArguments(arguments);
        add(achieved);
        PaintingTaskListFragment collect = PaintingTaskListFragment.Companion.newInstance(-1, "collect");
        add(collect);
        await(() -> achieved.tvEmpty.getVisibility() == View.VISIBLE && collect.tvEmpty.getVisibility() == View.VISIBLE);
        assertEquals(0, achieved.adapter.getItemCount());
        assertEquals(View.GONE, collect.mRvPaintingTaskList.getVisibility());
    }

    @Test
    public void collectPageListsTheCollectedTasks() throws InterruptedException {
        // x and y are marked collected while z is only saved through updateTask, so the collect
        // list is expected to hold 2 entries, not 3.
        CollectedTasks.setCollected("x", true);
        CollectedTasks.setCollected("y", true);
        inBackground(() -> DatabaseHolder.updateTask(3, new com.norsalix.art.model.PaintingTaskBrief("z")));
        PaintingTaskListFragment collect = PaintingTaskListFragment.Companion.newInstance(-1, "collect");
        add(collect);
        await(() -> collect.mPaintingTaskAdapter.getItemCount() == 2);
    }

    @Test
    public void watchingTellsTheListenerAndDontAskAgainIsStored() {
        assertTrue(WatchAdUnlockDialog.isDialogRequired(host));
        int[] watched = {0};
        WatchAdUnlockDialog dialog = WatchAdUnlockDialog.newInstance("unlock_pics");
        dialog.onWatchListener = () -> watched[0]++;
        View view = show(dialog);
        ((CheckBox) view.findViewById(R.id.cb_skip)).setChecked(true);
        // Watch is clicked with the skip box ticked. That stores the choice, so isDialogRequired
        // turns false for the host afterwards.
        view.findViewById(R.id.tv_watch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, watched[0]);
        assertFalse(WatchAdUnlockDialog.isDialogRequired(host));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void storeWithoutStoreShowsUnavailableAndBuyingStaysUnpaid() {
        assertTrue(PromotionStoreDialog.shouldShow(host));
        PromotionStoreDialog dialog = PromotionStoreDialog.newInstance("purchase");
        View view = show(dialog);
        assertEquals("Unavailable", ((TextView) view.findViewById(R.id.tv_price)).getText().toString());
        // The looper is idled after the buy click, so a purchase recorded on the main thread would
        // already show in hasPurchased.
        view.findViewById(R.id.tv_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(com.ixvonix.lib.BillingViewModel.hasPurchased(host));
    }

    @Test
    public void finishedPageReceivesItsExtrasAndContinueGoesToTheMainScreen() {
        // The id t1 becomes currentTask, "Animals" becomes the subtitle, and "daily" leads to the
        // analytics page name DailyFinishedPage.
        android.content.Intent intent = TaskFinishedWithRecommendListActivity.createIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), "t1", "daily", "Animals");
        TaskFinishedWithRecommendListActivity page = Robolectric.buildActivity(TaskFinishedWithRecommendListActivity.class, intent).setup().get();
        assertEquals("t1", page.currentTask.getId());
        assertEquals("Animals", ((TextView) page.findViewById(R.id.tv_subtitle)).getText().toString());
        assertEquals("DailyFinishedPage", page.getAnalyticsPage());
        assertTrue(TaskFinishedWithRecommendListActivity.isFinishFlag);
        // Continue starts the main list screen and finishes this page. Both effects are read right
        // after the click, without idling.
        page.findViewById(R.id.tv_continue).performClick();
        assertEquals(PaintingTaskListActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void dailyPageListsItsBriefsAndAPickReachesTheListener() {
        java.util.ArrayList<com.norsalix.art.model.PaintingTaskBrief> briefs = new java.util.ArrayList<>();
        briefs.add(new com.norsalix.art.model.PaintingTaskBrief("d1"));
        briefs.add(new com.norsalix.art.model.PaintingTaskBrief("d2"));
        com.norsalix.art.activity.fragment.PaintingTaskFragment fragment =
                com.norsalix.art.activity.fragment.PaintingTaskFragment.newInstance(briefs);
        String[] picked = {null};
        // The listener gets the adapter position and the brief, joined here as "position:id", so
        // clicking the second row yields "1:d2".
        fragment.briefListener = (position, brief) -> picked[0] = position + ":" + brief.getId();
        add(fragment);
        androidx.recyclerview.widget.RecyclerView list = fragment.rvTaskList;
        // Raw ints passed as MeasureSpecs decode to mode UNSPECIFIED with size 1000. That is still
        // enough for the layout pass to bind both rows as children.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        assertEquals("1:d2", picked[0]);
        assertEquals(View.GONE, fragment.tvEmpty.getVisibility());
    }

    @Test
    public void rankingWithoutBriefsShowsItsEmptyTextAndFollowsTheSubscription() {
        com.norsalix.art.activity.fragment.RankingFragment fragment =
                com.norsalix.art.activity.fragment.RankingFragment.newInstance(new java.util.ArrayList<>());
        add(fragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.tvEmpty.getVisibility());
        // With an empty brief list, the empty text shows and isSubscribed starts false. The
        // scroll-to-top click only has to run without throwing.
        assertFalse(fragment.isSubscribed);
        fragment.requireView().findViewById(R.id.iv_scroll_to_top).performClick();
    }

    @Test
    public void sharingTheGreetingTellsTheListenerAndTheCountdownCloses() {
        int[] shared = {0};
        com.norsalix.art.activity.fragment.ShareGreetDialog dialog =
                com.norsalix.art.activity.fragment.ShareGreetDialog.newInstance("/missing.png", 3, () -> shared[0]++);
        // Passing 3 seconds gives the "3 s left" text. A share click calls the callback once and
        // dismisses the dialog.
        View view = show(dialog);
        assertEquals("3 s left", ((TextView) view.findViewById(R.id.tv_left_seconds)).getText().toString());
        view.findViewById(R.id.tv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shared[0]);
        assertFalse(dialog.isAdded());
        // A second dialog with 2 seconds is left untouched. Idling 3 s runs past its countdown, so
        // it closes itself, while shared stays at 1: expiry does not call the share callback.
        com.norsalix.art.activity.fragment.ShareGreetDialog timed =
                com.norsalix.art.activity.fragment.ShareGreetDialog.newInstance("/missing.png", 2, () -> shared[0]++);
        show(timed);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertFalse(timed.isAdded());
        assertEquals(1, shared[0]);
    }

    @Test
    public void eventCollectionListsItsEventsAndATapReachesTheListener() {
        java.util.ArrayList<com.norsalix.art.model.EventItem> events = new java.util.ArrayList<>();
        events.add(new com.norsalix.art.model.EventItem("easter"));
        events.add(new com.norsalix.art.model.EventItem("xmas"));
        com.norsalix.art.activity.fragment.EventCollectionFragment fragment =
                com.norsalix.art.activity.fragment.EventCollectionFragment.newInstance(events);
        String[] tapped = {null};
        // Tapping the second row reports xmas. A separate fragment built from an empty list shows
        // its empty text right after commitNow.
        fragment.onEventClickListener = item -> tapped[0] = item.getId();
        add(fragment);
        androidx.recyclerview.widget.RecyclerView list = fragment.rvEvents;
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        assertEquals("xmas", tapped[0]);
        com.norsalix.art.activity.fragment.EventCollectionFragment none =
                com.norsalix.art.activity.fragment.EventCollectionFragment.newInstance(new java.util.ArrayList<>());
        add(none);
        assertEquals(View.VISIBLE, none.tvEmpty.getVisibility());
    }

    @Test
    public void itemPageShowsThePostedItemsOrItsEmptyText() {
        com.norsalix.art.activity.fragment.ItemListFragment fragment = new com.norsalix.art.activity.fragment.ItemListFragment();
        add(fragment);
        assertEquals(View.VISIBLE, fragment.tvEmpty.getVisibility());
        java.util.List<com.norsalix.art.model.PaintingTaskBrief> items = java.util.Arrays.asList(
                new com.norsalix.art.model.PaintingTaskBrief("i1"), new com.norsalix.art.model.PaintingTaskBrief("i2"));
        // itemsData receives two briefs on the main thread. After idling, the adapter holds 2
        // items and the list replaces the empty text.
        fragment.itemsData.setValue(items);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals(View.VISIBLE, fragment.rvItems.getVisibility());
        assertEquals(View.GONE, fragment.tvEmpty.getVisibility());
    }

    @Test
    public void theThirdPictureFinishedTodayShowsTheLevelThreeQuestReward() throws InterruptedException {
        // now is captured once so q1 and q2 share one timestamp. old is dated 3 × 86,400,000 =
        // 259,200,000 ms, three days, earlier.
        long now = System.currentTimeMillis();
        inBackground(() -> {
            DatabaseHolder.saveExecuteState(new ExecuteState("q1", ExecuteStatus.Done.name(), now, "", 4));
            DatabaseHolder.saveExecuteState(new ExecuteState("q2", ExecuteStatus.Done.name(), now, "", 4));
            DatabaseHolder.saveExecuteState(new ExecuteState("old", ExecuteStatus.Done.name(), now - 3L * 86_400_000L, "", 4));
        });
        android.content.Intent intent = TaskFinishedWithRecommendListActivity.createIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), "q3", "library", "Flowers");
        TaskFinishedWithRecommendListActivity page = Robolectric.buildActivity(TaskFinishedWithRecommendListActivity.class, intent).setup().get();
        // With q1 and q2 finished today and old dated days back, q3 is expected to be the third
        // finish today. That gives the reward screen level 3 and a finish count of 3.
        page.showDailyQuestReward(page.currentTask);
        android.content.Intent[] started = {null};
        // peekNextStartedActivity leaves the intent queued. The assignment inside the condition
        // keeps the last intent seen for the assertions.
        await(() -> (started[0] = shadowOf(page).peekNextStartedActivity()) != null);
        assertEquals("com.norsalix.art.activity.DiamondRewardFinishActivity", started[0].getComponent().getClassName());
        assertEquals(3, started[0].getIntExtra("KEY_LEVEL", 0));
        assertEquals(3, started[0].getIntExtra("KEY_FINISH_COUNT", 0));
    }

    @Test
    public void myWorksPagerBuildsTheInProgressPageWithItsListeners() {
        com.norsalix.art.activity.fragment.TaskPagerAdapter pager =
                new com.norsalix.art.activity.fragment.TaskPagerAdapter(host, host.getSupportFragmentManager());
        LocalTaskListFragment.OnScrollListener scrolled = () -> { };
        pager.taskListener = scrolled;
        Boolean[] hasTasks = {null};
        pager.pageChangeCallback = value -> {
            hasTasks[0] = value;
            return kotlin.Unit.INSTANCE;
        };
        // No page exists before getItem, so getFragmentAt(0) starts null. getItem then builds page
        // 0 with the pager's taskListener and makes it what getFragmentAt(0) returns.
        assertEquals(null, pager.getFragmentAt(0));
        LocalTaskListFragment first = (LocalTaskListFragment) pager.getItem(0);
        assertEquals(0, first.requireArguments().getInt("extra_page_number"));
        assertTrue(first.taskListener == scrolled);
        assertTrue(pager.getFragmentAt(0) == first);
        // Calling the page's stateListener must reach the pager's pageChangeCallback, showing the
        // pager wires the page state through to its own callback.
        first.stateListener.invoke(true);
        assertTrue(hasTasks[0]);
        assertEquals(host.getString(R.string.tab_local_task_list_in_progress), pager.getPageTitle(0).toString());
    }
}
