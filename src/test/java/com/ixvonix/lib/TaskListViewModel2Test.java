package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.paging.PagedList;

import com.norsalix.art.data.JdbcSQLite;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A module's task list reaches its screen through TaskListViewModel2. */
@RunWith(RobolectricTestRunner.class)
public class TaskListViewModel2Test {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        AppDatabase.Companion.openHelperFactory = JdbcSQLite.FACTORY;
        server = new MockWebServer();
        server.start();
        System.setProperty(RequestManager.BASE_URL_PROPERTY, server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(RequestManager.BASE_URL_PROPERTY);
        server.shutdown();
    }

    @Test
    public void theModulesTasksAreDeliveredAndItsPagerFollowsTheScreen() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"items\":["
                + "{\"id\":\"v1\",\"title\":\"Owl\"},{\"id\":\"v2\",\"title\":\"Fox\"}]}}"));
        Application app = RuntimeEnvironment.getApplication();
        TaskListViewModel2 model = new TaskListViewModel2(app, "mod42", 3);
        List<Resource<PagedList<PaintingTaskBrief>>> seen = new ArrayList<>();
        model.getPagedTasks().observeForever(seen::add);

        long end = System.currentTimeMillis() + 10_000;
        while ((seen.isEmpty() || seen.get(seen.size() - 1).isLoading()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Resource<PagedList<PaintingTaskBrief>> loaded = seen.get(seen.size() - 1);
        assertEquals(Status.SUCCESS, loaded.status);
        assertEquals("/api/module/mod42/items?page=1&size=30", server.takeRequest().getPath());
        assertEquals("Fox", loaded.data.get(1).title);

        // In the background an update waits; back in the foreground it is read into the list.
        model.setListening(false);
        int before = seen.size();
        TaskListViewModel2.refreshTask(model, "v2");
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, seen.size());
        model.setListening(true);
        end = System.currentTimeMillis() + 10_000;
        while (seen.size() == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(seen.size() > before);
    }
}
