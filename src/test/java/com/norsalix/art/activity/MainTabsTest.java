/*
 * Tests of the launcher's main screen, PaintingTaskListActivity, started with thirty in-progress
 * works already saved. setUp fills the database on a worker, pauses the Choreographer and starts
 * the activity, so frames advance only when frames() moves the main looper's clock by 100 ms; tap
 * clicks a tab by its view id name and then calls frames. Pages are found by the fragment tags
 * "Discover" and "MyWorks", and the My Works page does not exist until its tab is first tapped.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.DatabaseHolder;
import com.norsalix.art.AppDriver;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.activity.fragment.LocalTaskContainerFragment;
import com.norsalix.art.activity.fragment.LocalTaskListFragment;
import com.norsalix.art.data.JdbcSQLite;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The main screen from the launcher: its Discover and My Works tabs show their pages and switch
 * between them, and tapping the tab in front scrolls its page back up.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Assigned anew in setUp for each test.
     */
    private PaintingTaskListActivity main;

    @Before
    public void setUp() throws Exception {
        AppDatabase.Companion.openHelperFactory = JdbcSQLite.FACTORY;
        // The writes run on a worker thread that is joined before the screen starts, so the lists
        // read a full table.
        Thread writer = new Thread(() -> {
            AppDatabase.Companion.getInstance().clearAllTables();
            // Thirty rows, ids t0 to t29 with times 100 to 129, give My Works a list long enough
            // to scroll to position 25.
            for (int i = 0; i < 30; i++) {
                DatabaseHolder.saveExecuteState(new ExecuteState("t" + i, ExecuteStatus.Processing.name(), 100L + i, "1", 40));
            }
        });
        writer.start();
        writer.join();
        // The Discover page's gift and flip animations repeat: frames wait for the clock.
        ShadowChoreographer.setPaused(true);
        // AppDriver.launcherIntent starts the screen as the launcher would.
        main = (PaintingTaskListActivity) AppDriver.start(AppDriver.launcherIntent());
        frames();
    }

    private static void frames() {
        // idleFor moves the paused clock 100 ms and runs the tasks and frames due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void tap(String tabId) throws Exception {
        AppDriver.click(main, tabId);
        frames();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(String tag) {
        return (T) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void theTabsShowTheirPagesAndSwitchBetweenThem() throws Exception {
        DiscoverFragment discover = page("Discover");
        assertTrue(discover.requireView().isShown());
        assertTrue(main.tabDiscover.isSelected());
        assertNull(page("MyWorks"));

        tap("tab_my_works");
        LocalTaskContainerFragment myWorks = page("MyWorks");
        assertTrue(myWorks.requireView().isShown());
        // Switching hides the Discover page's view while the fragment itself stays, as the
        // assertSame below confirms.
        assertFalse(discover.requireView().isShown());
        assertTrue(main.tabMyWorks.isSelected());
        assertFalse(main.tabDiscover.isSelected());

        // Back on Discover, the page made before shows again; My Works is kept hidden.
        tap("tab_discover");
        assertSame(discover, page("Discover"));
        assertTrue(discover.requireView().isShown());
        assertFalse(myWorks.requireView().isShown());
        assertTrue(main.tabDiscover.isSelected());
    }

    @Test
    public void tappingDiscoverAgainScrollsItsPageUp() throws Exception {
        // The type argument is written out because page's result feeds a chained call with no
        // target type to infer it from.
        NestedScrollView scroll = this.<DiscoverFragment>page("Discover").requireView().findViewById(R.id.scroll_view);
        scroll.scrollTo(0, 150);
        // The offset is set directly so the tap's effect is measured from 150.
        assertEquals(150, scroll.getScrollY());
        tap("tab_discover");
        // A further second of looper time lets the scroll back to the top finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, scroll.getScrollY());
    }

    /**
     * The screen is fixed at 400 by 900 dp, so the grid's visible rows do not depend on the
     * default size.
     */
    @Test
    @Config(qualifiers = "w400dp-h900dp")
    public void tappingMyWorksAgainScrollsItsListUpAndHidesTheUpButton() throws Exception {
        tap("tab_my_works");
        LocalTaskContainerFragment myWorks = page("MyWorks");
        // The list fills asynchronously: it is polled up to 100 times, 10 ms each plus a frame
        // step, until all 30 rows are in the adapter.
        for (int i = 0; i < 100 && inProgressList(myWorks).getAdapter().getItemCount() < 30; i++) {
            Thread.sleep(10);
            frames();
        }
        RecyclerView list = inProgressList(myWorks);
        list.scrollToPosition(25);
        frames();
        GridLayoutManager layout = (GridLayoutManager) list.getLayoutManager();
        // The first visible row is past position 0, so the next tap has a scroll to undo.
        assertTrue(layout.findFirstVisibleItemPosition() > 0);

        tap("tab_my_works");
        assertEquals(0, layout.findFirstVisibleItemPosition());
        // The scroll-to-top button is hidden once the list is back at its start.
        assertEquals(View.GONE, myWorks.ivScrollToTop.getVisibility());
        assertTrue(main.tabMyWorks.isSelected());
    }

    private static RecyclerView inProgressList(LocalTaskContainerFragment myWorks) {
        // Pager page 0 is the in-progress list, and mRvPaintingTaskList is its RecyclerView.
        return ((LocalTaskListFragment) myWorks.pagerAdapter.getFragmentAt(0)).mRvPaintingTaskList;
    }
}
