/*
 * Checks that TaskListViewModel2 loads a module's first page from the local API server into its
 * paged-task LiveData. It also checks that setListening holds back a task refresh while off and
 * lets it through once back on. Each wait idles the main looper in 20 ms steps for at most ten
 * seconds.
 */
package com.ixvonix.lib;

import com.norsalix.art.data.LocalApiServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
import org.robolectric.RuntimeEnvironment;

/** A module's task list reaches its screen through TaskListViewModel2. */
@RunWith(RobolectricTestRunner.class)
public class TaskListViewModel2Test {
    /**
     * The rule runs a MockWebServer under the /api/ prefix; setUp only copies it into a field.
     */
    @Rule
    public final LocalApiServer api = new LocalApiServer("/api/");
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = api.server;
    }

    @Test
    public void theModulesTasksAreDeliveredAndItsPagerFollowsTheScreen() throws Exception {
        // Only one response is queued, for the first page; its two items keep their order, so
        // index 1 is "Fox".
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"items\":["
                + "{\"id\":\"v1\",\"title\":\"Owl\"},{\"id\":\"v2\",\"title\":\"Fox\"}]}}"));
        Application app = RuntimeEnvironment.getApplication();
        TaskListViewModel2 model = new TaskListViewModel2(app, "mod42", 3);
        List<Resource<PagedList<PaintingTaskBrief>>> seen = new ArrayList<>();
        model.getPagedTasks().observeForever(seen::add);

        long end = System.currentTimeMillis() + 10_000;
        // The loop ends once the newest emission is no longer in the loading state.
        while ((seen.isEmpty() || seen.get(seen.size() - 1).isLoading()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Resource<PagedList<PaintingTaskBrief>> loaded = seen.get(seen.size() - 1);
        assertEquals(Status.SUCCESS, loaded.status);
        // takeRequest returns the first recorded request, so this checks that module mod42 asks
        // for page 1 with 30 items.
        assertEquals("/api/module/mod42/items?page=1&size=30", server.takeRequest().getPath());
        assertEquals("Fox", loaded.data.get(1).title);

        // In the background an update waits; back in the foreground it is read into the list.
        model.setListening(false);
        int before = seen.size();
        TaskListViewModel2.refreshTask(model, "v2");
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, seen.size());
        // Turning listening back on must deliver the held update as at least one new emission.
        model.setListening(true);
        end = System.currentTimeMillis() + 10_000;
        while (seen.size() == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(seen.size() > before);
    }
}
