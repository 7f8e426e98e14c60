/*
 * Loads task briefs through PaintingTaskBriefRepository from a MockWebServer that a LocalApiServer
 * rule provides under "/api/". It checks both the request the repository sends and the Resource it
 * ends with. The tables are cleared before each test. The success test stores an execute state
 * first, so the loaded list can be matched with stored progress.
 */
package com.norsalix.art.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixvonix.lib.DatabaseHolder;
import com.ixvonix.lib.PaintingTaskBriefRepository;
import com.ixvonix.lib.Resource;
import com.ixvonix.lib.Status;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBriefList;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A list of task briefs loaded from a server on this machine through PaintingTaskBriefRepository. */
@RunWith(RobolectricTestRunner.class)
public class BriefListServerTest {
    /**
     * Rule that owns the mock server for each test; setUp only reads its server field.
     */
    @Rule
    public final LocalApiServer api = new LocalApiServer("/api/");
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = api.server;
        // Runs the clearing on the io scheduler and blocks until it is done, so each test starts
        // with empty tables and the database is not touched from the main thread.
        Completable.fromRunnable(() -> AppDatabase.Companion.getInstance().clearAllTables())
                .subscribeOn(Schedulers.io()).blockingAwait();
    }

    /**
     * Polls for up to 10 s. Each round runs pending main-looper work so values handed to the main
     * thread reach the LiveData, then returns the first value that is no longer loading. On
     * timeout it throws AssertionError, failing the test.
     */
    private static Resource<PaintingTaskBriefList> awaitLoaded(PaintingTaskBriefRepository repository) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Resource<PaintingTaskBriefList> value = repository.briefsLiveData.getValue();
            if (value != null && !value.isLoading()) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("still loading");
    }

    @Test
    public void briefsAreLoadedAndMarkedWithTheirStoredState() throws Exception {
        // Stores a Done state for "t2" before loading, so the loaded list shows it while "t1",
        // with nothing stored, stays None.
        Completable.fromRunnable(() -> DatabaseHolder.saveExecuteState(
                new ExecuteState("t2", ExecuteStatus.Done.name(), 42L, "", 10))).subscribeOn(Schedulers.io()).blockingAwait();
        // One response is queued for the single request: "t1" has taskType 0 and a diamondPrice of
        // 30, and "t2" has taskType 2, which the assertions expect to report isJigsaw.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"fullList\":["
                + "{\"id\":\"t1\",\"title\":\"Cat\",\"taskType\":0,\"diamondPrice\":30},"
                + "{\"id\":\"t2\",\"title\":\"Dog\",\"taskType\":2}]}}"));

        // The constructor argument becomes the type query parameter, and 3 gives
        // "/api/tasks?type=3".
        PaintingTaskBriefRepository repository = new PaintingTaskBriefRepository(3);
        Resource<PaintingTaskBriefList> loaded = awaitLoaded(repository);

        assertEquals("/api/tasks?type=3", server.takeRequest().getPath());
        assertEquals(Status.SUCCESS, loaded.status);
        assertEquals(2, loaded.data.getFullList().size());
        assertEquals("Cat", loaded.data.getFullList().get(0).title);
        assertEquals(30, loaded.data.getFullList().get(0).getDiamondPrice());
        assertEquals(ExecuteStatus.None, loaded.data.getFullList().get(0).getExecuteStatus());
        assertEquals(ExecuteStatus.Done, loaded.data.getFullList().get(1).getExecuteStatus());
        assertTrue(loaded.data.getFullList().get(1).isJigsaw());
        assertTrue(repository.containsBrief("t2"));
        assertFalse(repository.containsBrief("t9"));
        // An empty id is expected not to match any brief.
        assertFalse(repository.containsBrief(""));
    }

    @Test
    public void aServerErrorEndsInAnErrorResourceWithoutData() throws Exception {
        // A bare 500 response is expected to end in ERROR with null data, a message naming the
        // status code, and no brief found by id.
        server.enqueue(new MockResponse().setResponseCode(500));
        PaintingTaskBriefRepository repository = new PaintingTaskBriefRepository(1);
        Resource<PaintingTaskBriefList> loaded = awaitLoaded(repository);
        assertEquals(Status.ERROR, loaded.status);
        assertNull(loaded.data);
        assertTrue(loaded.message.contains("500"));
        assertFalse(repository.containsBrief("t1"));
    }
}
