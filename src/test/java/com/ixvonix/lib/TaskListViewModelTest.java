/*
 * Checks that TaskListViewModel's taskListState first reports loading and then success with the
 * full list from the local API server. It also checks that containsTask finds only the ids that
 * were loaded.
 */
package com.ixvonix.lib;

import com.norsalix.art.data.LocalApiServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main task list reaches its state observers through ObserverAdapter, ListSubscriber and TaskListObserver. */
@RunWith(RobolectricTestRunner.class)
public class TaskListViewModelTest {
    /**
     * Provides the MockWebServer under /api/ that the view model's requests reach.
     */
    @Rule
    public final LocalApiServer api = new LocalApiServer("/api/");
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = api.server;
    }

    /**
     * Drains the main looper every 20 ms until the newest emission is no longer loading, then
     * returns it; after ten seconds it fails with "still loading".
     */
    private static Resource<PagedList<PaintingTaskBrief>> awaitDone(List<Resource<PagedList<PaintingTaskBrief>>> seen) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!seen.isEmpty() && !seen.get(seen.size() - 1).isLoading()) {
                return seen.get(seen.size() - 1);
            }
            Thread.sleep(20);
        }
        throw new AssertionError("still loading");
    }

    @Test
    public void theMainBriefListIsDeliveredToTheStateObserver() throws Exception {
        // The server answers with a fullList of two briefs, so an id outside it, such as b3, must
        // be reported absent.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"fullList\":["
                + "{\"id\":\"b1\",\"title\":\"Owl\"},{\"id\":\"b2\",\"title\":\"Fox\"}]}}"));
        TaskListViewModel model = new TaskListViewModel();
        List<Resource<PagedList<PaintingTaskBrief>>> seen = new ArrayList<>();
        model.taskListState.observeForever(seen::add);

        Resource<PagedList<PaintingTaskBrief>> loaded = awaitDone(seen);

        // The first emission must be the loading state, ahead of the success returned by
        // awaitDone.
        assertTrue(seen.get(0).isLoading());
        assertEquals(Status.SUCCESS, loaded.status);
        // The main list is requested on the tasks path under /api/ with type=0.
        assertEquals("/api/tasks?type=0", server.takeRequest().getPath());
        assertEquals(2, loaded.data.size());
        assertEquals("Fox", loaded.data.get(1).title);
        assertTrue(model.containsTask("b2"));
        assertFalse(model.containsTask("b3"));
    }
}
