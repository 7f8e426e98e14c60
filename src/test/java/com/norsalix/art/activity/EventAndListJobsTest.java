/*
 * Opens the badge, puzzle, module, search, voting and theme screens from intents or a dialog as
 * the app does, with a LocalApiServer giving each request a canned reply. Painting progress is
 * driven with AppDriver.paint, and the screens must pick it up: share and download, puzzle pieces
 * and the poster unlock all follow from it. Navigation is checked through the next intent started
 * on the application, read with started().
 */
package com.norsalix.art.activity;

import static com.norsalix.art.AppDriver.await;
import static com.norsalix.art.AppDriver.paint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.AdUnlockCallback;
import com.ixvonix.lib.DailyDetailAdapter;
import com.ixvonix.lib.PaintingTaskBriefRepository;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.Resource;
import com.norsalix.art.AppDriver;
import com.norsalix.art.activity.fragment.VotingFragment;
import com.norsalix.art.view.VotingItemView;

import com.norsalix.art.data.LocalApiServer;
import com.norsalix.art.model.BadgeEventInfo;

import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.Arrays;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The event pages, the module and theme pages and the lists they show, opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class EventAndListJobsTest {
    /**
     * Tests either queue one reply or install a Dispatcher that answers by path.
     */
    @Rule
    public final LocalApiServer api = new LocalApiServer("/");

    /**
     * Takes the next unread started intent, or null when none is pending, which lets a test show
     * that a tap opened nothing.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theBadgeEventShowsItsTasksAndUnlocksSharingOnceAllAreDone() throws Exception {
        // Two tasks, so the third task view gets no brief.
        api.server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"id\":\"badge\","
                + "\"resList\":[{\"id\":\"b0\"},{\"id\":\"b1\"}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BadgeEventActivity.class);
        intent.putExtra("id", "badge");
        intent.putExtra("extra_from", "test");
        BadgeEventActivity activity = Robolectric.buildActivity(BadgeEventActivity.class, intent).setup().get();
        await(() -> activity.badgeEventInfo != null);

        assertEquals("b1", activity.taskView2.getTaskBrief().getId());
        assertNull(activity.taskView3.getTaskBrief());
        // Share stays off until every listed task is painted.
        assertFalse(activity.findViewById(R.id.v_share).isEnabled());
        activity.taskView1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the first task view opens the painting page for b0.
        Intent paint = started();
        assertEquals(PaintingTaskActivity.class.getName(), paint.getComponent().getClassName());
        assertEquals("b0", paint.getStringExtra(PaintingTaskActivity.EXTRA_ID));

        // both pictures painted to the end: the page hears it, share and download open
        paint("b0");
        // One of two painted is not enough.
        assertFalse(activity.findViewById(R.id.v_share).isEnabled());
        paint("b1");
        // The finish of the last task reaches the page asynchronously.
        await(() -> activity.findViewById(R.id.v_share).isEnabled());
        assertTrue(BadgeEventInfo.Companion.getEvent("badge").isFinishedAllTasks());
        assertTrue(activity.findViewById(R.id.v_download).isEnabled());
    }

    @Test
    public void thePuzzleEventShowsAPieceForEachPaintedTile() throws Exception {
        // pz is both the posterId and listed in resList; p0 and p1 are the tiles.
        api.server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"id\":\"puzzle\",\"posterId\":\"pz\","
                + "\"resList\":[{\"id\":\"p0\"},{\"id\":\"p1\"},{\"id\":\"pz\"}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleEventActivity.class);
        intent.putExtra("id", "puzzle");
        intent.putExtra("extra_from", "test");
        PuzzleEventActivity activity = Robolectric.buildActivity(PuzzleEventActivity.class, intent).setup().get();
        await(() -> activity.puzzleEventInfo != null);
        // The current task is the poster, not the first tile.
        assertEquals("pz", activity.currentTask.getId());
        assertEquals(View.VISIBLE, activity.lockIcon1.getVisibility());
        assertEquals(View.GONE, activity.puzzlePiece1.getVisibility());

        // Painting p0 shows piece 1 and makes its lock INVISIBLE rather than GONE, so the lock
        // keeps its place in the layout.
        paint("p0");
        assertEquals(View.VISIBLE, activity.puzzlePiece1.getVisibility());
        assertEquals(View.INVISIBLE, activity.lockIcon1.getVisibility());
        assertEquals(View.VISIBLE, activity.lockIcon2.getVisibility());
        // the poster stays closed until every tile is painted
        activity.colorButtonView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null means the tap started no activity.
        assertNull(started());

        activity.taskView2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("p1", started().getStringExtra(PaintingTaskActivity.EXTRA_ID));

        // every tile painted: the poster they unlock opens for painting
        paint("p1");
        await(() -> activity.colorButtonView.isEnabled());
        activity.colorButtonView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("pz", started().getStringExtra(PaintingTaskActivity.EXTRA_ID));

        // an unlock ad closed before its reward uncovers the page
        activity.loadingView.setVisibility(View.VISIBLE);
        // The callback is built for the page and its current task, and onAdClosed is called
        // directly with no ad shown.
        new AdUnlockCallback(activity, activity.currentTask).onAdClosed();
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }

    /**
     * The module id is "mod" plus the type: type 0 asks for mod0, type 4 for mod4, which gets an
     * empty list.
     */
    private static Intent moduleIntent(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleDetailActivity.class);
        intent.putExtra("extra_module_type", type);
        intent.putExtra("extra_module_id", "mod" + type);
        intent.putExtra("extra_module_title", "Flowers");
        return intent;
    }

    @Test
    public void aModulePageListsTheModulesTasksAndADailyPageItsTasksOrItsEmptyText() throws Exception {
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Each module id has its own first page; mod4 and every other path get an empty
                // items list.
                if (request.getPath().startsWith("/module/day/items?page=1&")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"items\":[{\"id\":\"d0\"},{\"id\":\"d1\"},{\"id\":\"d2\"}]}}");
                }
                if (request.getPath().startsWith("/module/dayF/items?page=1&")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"items\":[{\"id\":\"dF\",\"dailyTime\":4106419200},{\"id\":\"d0\"},{\"id\":\"d1\"}]}}");
                }
                return request.getPath().startsWith("/module/mod0/items?page=1&")
                        ? new MockResponse().setBody("{\"code\":0,\"data\":{\"items\":[{\"id\":\"m0\"},{\"id\":\"m1\"}]}}")
                        : new MockResponse().setBody("{\"code\":0,\"data\":{\"items\":[]}}");
            }
        });
        ModuleDetailActivity module = Robolectric.buildActivity(ModuleDetailActivity.class, moduleIntent(0)).setup().get();
        RecyclerView list = module.findViewById(R.id.task_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(AppDriver.visibleTexts(module).contains("Flowers"));
        assertEquals(View.GONE, module.findViewById(R.id.empty).getVisibility());

        // Type 4 gets a DailyDetailAdapter, and mod4's empty reply makes the empty text show.
        ModuleDetailActivity daily = Robolectric.buildActivity(ModuleDetailActivity.class, moduleIntent(4)).setup().get();
        assertTrue(((RecyclerView) daily.findViewById(R.id.task_list)).getAdapter() instanceof DailyDetailAdapter);
        await(() -> daily.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertTrue(AppDriver.visibleTexts(daily).contains(daily.getString(R.string.local_task_list_empty)));

        // a daily module's served tasks are its rows
        Intent days = moduleIntent(4);
        days.putExtra("extra_module_id", "day");
        ModuleDetailActivity served = Robolectric.buildActivity(ModuleDetailActivity.class, days).setup().get();
        await(() -> ((RecyclerView) served.findViewById(R.id.task_list)).getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, served.findViewById(R.id.empty).getVisibility());

        // a task dated after today is left out, and the first one shown opens the grid
        days.putExtra("extra_module_id", "dayF");
        ModuleDetailActivity later = Robolectric.buildActivity(ModuleDetailActivity.class, days).setup().get();
        DailyDetailAdapter adapter = (DailyDetailAdapter) ((RecyclerView) later.findViewById(R.id.task_list)).getAdapter();
        await(() -> adapter.getItemCount() > 0);
        // dF is dropped, so d0 becomes row 0 and 2 of the 3 tasks remain.
        assertEquals("d0", adapter.getBriefAt(0).getId());
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void aSearchIsRememberedFindsTheHeldPicturesByTitleWhichOpenForPaintingAndNoResultSaysSo() throws Exception {
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every path gets the same full list, whatever the query.
                return new MockResponse().setBody("{\"code\":0,\"data\":{\"fullList\":[{\"id\":\"s0\",\"title\":\"Red Rose\"},"
                        + "{\"id\":\"s1\",\"title\":\"Tulips\"},{\"id\":\"s2\",\"title\":\"rose garden\"}]}}");
            }
        });
        // a load an earlier test left pending (its answer went to that test's looper) would keep
        // this one from starting
        PaintingTaskBriefRepository mainList = PaintingTaskRepository.Companion.getInstance().getMainList();
        // An error resource ends the stale load, and loadBriefs then fetches again on this test's
        // looper.
        mainList.briefsLiveData.setValue(Resource.Factory.error(null, "earlier test"));
        mainList.loadBriefs();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().visible().get();
        // s2 in the brief cache shows the full list has loaded.
        await(() -> PaintingTaskRepository.Companion.getBrief("s2") != null);
        // Surrounding spaces are trimmed: the search is remembered as "rose".
        activity.etSearch.setText(" rose ");
        activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("rose"), activity.recentSearches());

        RecyclerView list = activity.findViewById(R.id.rv_results);
        layOut(list);
        // Two titles contain "rose" in either case, and the adapter holds one row besides them;
        // position 1 is the first match, s0.
        assertEquals(3, activity.adapter.getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("s0", started().getStringExtra(PaintingTaskActivity.EXTRA_ID));

        activity.etSearch.setText("zz");
        activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        layOut(list);
        // With no match the adapter holds just the one row, which shows the no-results text.
        assertEquals(1, activity.adapter.getItemCount());
        assertTrue(AppDriver.visibleTexts(activity).contains("No results for \"zz\""));
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theVotingPageShowsTheServersCountsMarksTheLeaderAfterTheVoteAndKeepsTheDaysVote() throws Exception {
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The stats give a=5 and b=9; only /vote/a accepts a vote, and other paths get
                // 404.
                return request.getPath().startsWith("/vote/stat")
                        ? new MockResponse().setBody("{\"code\":0,\"data\":{\"voteStatList\":[{\"type\":\"a\",\"count\":5},"
                                + "{\"type\":\"b\",\"count\":9}]}}")
                        : request.getPath().equals("/vote/a") ? new MockResponse().setBody("{\"code\":0,\"data\":{}}")
                        : new MockResponse().setResponseCode(404);
            }
        });
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VotingFragment voting = new VotingFragment();
        voting.show(host.getSupportFragmentManager(), "voting");
        shadowOf(Looper.getMainLooper()).idle();
        VotingItemView b = voting.requireView().findViewById(R.id.voting_item_b);
        // b reaching 9 shows the stats have arrived.
        await(() -> b.count == 9);
        VotingItemView a = voting.requireView().findViewById(R.id.voting_item_a);
        assertEquals(host.getString(R.string.voting_count, 5), a.countText.getText().toString());
        // c has no stat entry and stays at 0.
        assertEquals(0, ((VotingItemView) voting.requireView().findViewById(R.id.voting_item_c)).count);
        // Whether voting is open depends on when the test runs, so the checks follow
        // getVoteInDuration: b's leader mark shows only when voting is closed.
        boolean open = VotingFragment.Companion.getVoteInDuration();
        assertEquals(open, a.voteButton.isEnabled());
        assertEquals(open ? View.GONE : View.VISIBLE, b.topMark.getVisibility());
        assertEquals(View.GONE, a.topMark.getVisibility());

        // a vote is kept for the day: its count is added until the server counts it, and no
        // second vote is offered
        a.voteButton.performClick();
        // The stat reply still says 5, so 5 + 1 = 6 comes from the kept vote.
        await(() -> a.count == 6);
        assertEquals(host.getString(R.string.voting_voted), a.voteButton.getText().toString());
        assertFalse(a.voteButton.isEnabled());
    }

    @Test
    public void aThemePageShowsTheThemeAndItsTasksTheServerSends() throws Exception {
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/module/th1/items?page=1&")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"items\":[{\"id\":\"t0\"},{\"id\":\"t1\"}]}}");
                }
                // /theme/th1 gives the title and description; th1's first items page gives two
                // tasks.
                return request.getPath().equals("/theme/th1")
                        ? new MockResponse().setBody("{\"code\":0,\"data\":{\"id\":\"th1\",\"title\":\"Autumn\","
                                + "\"description\":\"Leaves\",\"rewardList\":[]}}")
                        : new MockResponse().setBody("{\"code\":0,\"data\":{\"items\":[]}}");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeDetailActivity.class);
        intent.putExtra("extra_theme_id", "th1");
        ThemeDetailActivity activity = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        // The theme's title and description appear once its fetch completes.
        await(() -> AppDriver.visibleTexts(activity).contains("Autumn"));
        assertTrue(AppDriver.visibleTexts(activity).contains("Leaves"));
        // the theme's tasks are listed
        await(() -> activity.rvTaskList.getAdapter() != null && activity.rvTaskList.getAdapter().getItemCount() == 2);
        // without a theme the page closes before it shows anything
        assertTrue(Robolectric.buildActivity(ThemeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThemeDetailActivity.class)).setup().get().isFinishing());
    }

    @Test
    public void aBadgeEventWithoutIdClosesAtOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BadgeEventActivity.class);
        // With no id extra the page finishes during setup.
        assertTrue(Robolectric.buildActivity(BadgeEventActivity.class, intent).setup().get().isFinishing());
        // No request reaches the server when the id is missing.
        assertEquals(0, api.server.getRequestCount());
    }
}
