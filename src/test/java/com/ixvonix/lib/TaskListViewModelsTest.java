/*
 * Checks the task-list view models against a local HTTP server. Each test queues a canned JSON
 * body or a status code, then subscribes to a LiveData of Resource with a forever-observer that
 * records every emission. It then pumps the main looper until the newest emission stops loading,
 * and asserts on the status, the request path and the parsed data. The keyed paging list is built
 * through a ViewModelProvider with the factory. The recommend list comes from a static lookup
 * keyed by task id.
 */
package com.ixvonix.lib;

import com.norsalix.art.data.LocalApiServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.RecTaskBriefList;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Task lists reach a screen's observer through the task-list view models. */
@RunWith(RobolectricTestRunner.class)
public class TaskListViewModelsTest {
    /**
     * The rule owns the server for each test; its "/api/" argument is the prefix of every request
     * path asserted below.
     */
    @Rule
    public final LocalApiServer api = new LocalApiServer("/api/");
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // Kept as a field so tests can queue responses and read recorded requests directly.
        server = api.server;
    }

    /**
     * The observer is never removed, so the list keeps every emission for the whole test. Values
     * posted to the main thread only arrive when the looper is drained, which awaitDone does.
     */
    private static <T> List<Resource<T>> observe(LiveData<Resource<T>> liveData) {
        List<Resource<T>> seen = new ArrayList<>();
        liveData.observeForever(seen::add);
        return seen;
    }

    /**
     * Polls for up to 10 seconds. Each pass drains the main looper so posted values arrive, then
     * returns the newest resource once it is not loading. An empty list or a still-loading last
     * value means another 20 ms sleep. Earlier loading states stay in the list for the caller to
     * check.
     */
    private static <T> Resource<T> awaitDone(List<Resource<T>> seen) throws InterruptedException {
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
    public void aKeyedListDeliversTheModulesTasksToItsObserver() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"items\":["
                + "{\"id\":\"m1\",\"title\":\"Owl\"},{\"id\":\"m2\",\"title\":\"Fox\"}]}}"));
        Application app = RuntimeEnvironment.getApplication();
        TaskListPagingViewModel model = new ViewModelProvider(new ViewModelStore(),
                new TaskListViewModelFactory(app, "mod7", "voting", 8)).get(TaskListPagingViewModel.class);

        List<Resource<PagedList<PaintingTaskBrief>>> seen = observe(model.getTaskList());
        Resource<PagedList<PaintingTaskBrief>> loaded = awaitDone(seen);

        // The loading state must come first, before the success that awaitDone returned.
        assertTrue(seen.get(0).isLoading());
        assertEquals(Status.SUCCESS, loaded.status);
        // The first page goes out as page 1, for the module id handed to the factory.
        assertEquals("/api/module/mod7/items?page=1&size=30", server.takeRequest().getPath());
        assertEquals(2, loaded.data.size());
        assertEquals("Fox", loaded.data.get(1).title);
    }

    @Test
    public void theRecommendListOfATaskIsFetchedOnceAndShared() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"fullList\":[{\"id\":\"r1\"}]}}"));
        // The first lookup for this id starts the fetch.
        LiveData<Resource<RecTaskBriefList>> first = TaskListPagingViewModel.taskListLiveData("t42");
        Resource<RecTaskBriefList> loaded = awaitDone(observe(first));

        assertEquals("/api/tasks/t42/recommend", server.takeRequest().getPath());
        assertEquals("r1", loaded.data.getFullList().get(0).getId());
        // A second lookup with the same id returns the very same LiveData, and the server saw one
        // request only, so nothing was fetched again.
        assertTrue(first == TaskListPagingViewModel.taskListLiveData("t42"));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void aFailedRecommendFetchEndsInAnError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        // The server answers 500, and the error message must carry that status code.
        Resource<RecTaskBriefList> loaded = awaitDone(observe(TaskListPagingViewModel.taskListLiveData("t500")));
        assertEquals(Status.ERROR, loaded.status);
        assertTrue(loaded.message.contains("500"));
    }
}
