/*
 * Checks event fetches, task unlocks and painting progress against the app database and a
 * LocalApiServer rooted at "/". Events are fetched through PaintingTaskRepository into a LiveData
 * and then read back by key through BadgeEventInfo. The tests count server requests to prove what
 * is fetched and what is reused. Database work runs on the io scheduler, and main-looper work is
 * run by hand while polling.
 */
package com.norsalix.art.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.Resource;
import com.ixvonix.lib.Status;
import com.ixvonix.lib.UnlockTaskViewModel;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Events fetched and kept by key, tasks unlocked and painting progress saved. */
@RunWith(RobolectricTestRunner.class)
public class EventAndUnlockTest {
    /**
     * Mock server root is "/", so an event fetch arrives as "/event/<key>".
     */
    @Rule
    public final LocalApiServer api = new LocalApiServer("/");
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = api.server;
        // Clears the tables on the io scheduler and blocks until done, so the unlock test can
        // expect exactly one stored row.
        Completable.fromRunnable(() -> AppDatabase.Companion.getInstance().clearAllTables())
                .subscribeOn(Schedulers.io()).blockingAwait();
    }

    /**
     * Polls the supplier for up to 10 s, running main-looper work before each read, and returns
     * the first non-null value. It fails with AssertionError if none appears.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) {
                return v;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no value");
    }

    @Test
    public void aFetchedEventIsKeptByKeyAndRecordsProgress() throws Exception {
        // One queued response: event "spring" with a badge background and two resources, "s1" and
        // "s2".
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"id\":\"spring\",\"badgeBg\":\"http://localhost/bg.png\","
                + "\"resList\":[{\"id\":\"s1\"},{\"id\":\"s2\"}]}}"));
        LiveData<Resource<Object>> fetch = PaintingTaskRepository.Companion.fetchEvent("spring");
        Resource<Object> done = await(() -> {
            Resource<Object> r = fetch.getValue();
            return r != null && !r.isLoading() ? r : null;
        });
        assertEquals(Status.SUCCESS, done.status);
        assertEquals("/event/spring", server.takeRequest().getPath());
        // a second fetch of a current event asks the server nothing
        assertSame(fetch, PaintingTaskRepository.Companion.fetchEvent("spring"));

        BadgeEventInfo event = BadgeEventInfo.Companion.getEvent("spring");
        assertNotNull(event);
        assertEquals("http://localhost/bg.png", event.getBadgeBg());
        assertEquals(2, event.getResList().size());
        // The event's task ids are set first. Finishing "s1" leaves it unfinished, and finishing
        // "s2" as well completes it. getEvent is called afresh each time, so the state has to be
        // kept under the key, not only in the first object.
        event.updateTaskIdList(Arrays.asList("s1", "s2"));
        event.recordTaskDone("s1");
        assertFalse(BadgeEventInfo.Companion.getEvent("spring").isFinishedAllTasks());
        BadgeEventInfo.Companion.getEvent("spring").recordTaskDone("s2");
        assertTrue(BadgeEventInfo.Companion.getEvent("spring").isFinishedAllTasks());
        assertNull(BadgeEventInfo.Companion.getEvent("winter"));
        // One request in all: the repeated fetch and every getEvent were served without the
        // network.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void aFailedFetchIsAnErrorAndIsTriedAgain() throws Exception {
        // A 404 is expected to give ERROR and store no event. The next fetch of the same key must
        // ask the server again, which gives the request count of 2.
        server.enqueue(new MockResponse().setResponseCode(404));
        LiveData<Resource<Object>> fetch = PaintingTaskRepository.Companion.fetchEvent("gone");
        Resource<Object> failed = await(() -> {
            Resource<Object> r = fetch.getValue();
            return r != null && !r.isLoading() ? r : null;
        });
        assertEquals(Status.ERROR, failed.status);
        assertNull(BadgeEventInfo.Companion.getEvent("gone"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"id\":\"gone\"}}"));
        PaintingTaskRepository.Companion.fetchEvent("gone");
        await(() -> BadgeEventInfo.Companion.getEvent("gone"));
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void unlockedTasksAreStoredAndShown() throws Exception {
        UnlockTaskViewModel model = new UnlockTaskViewModel();
        // Records an unlock of "t7" in "module-1"; the model's LiveData is expected to show it
        // with progress 100.
        PaintingTaskRepository.recordTaskUnlock("module-1", "t7");
        // (the recorder's list lives as long as the process, so earlier tests' unlocks may be in it)
        UnlockTaskInfo unlocked = await(() -> {
            List<UnlockTaskInfo> list = model.getUnlockTasks().getValue();
            return list == null ? null : list.stream().filter(info -> "t7".equals(info.taskId)).findFirst().orElse(null);
        });
        assertEquals(100, unlocked.progress);
        // Read straight from the DAO on the io scheduler. Since setUp emptied the tables, one row
        // means only this unlock was stored.
        List<UnlockTaskInfo> stored = Single.fromCallable(() -> AppDatabase.Companion.getInstance().appDao().getUnlockTasks())
                .subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, stored.size());
    }

    @Test
    public void paintingProgressIsSavedAndReadBack() {
        // All work runs inside one io callable, so a failing assertion inside it reaches the test
        // through blockingGet.
        PaintingTask read = Single.fromCallable(() -> {
            PaintingTask task = new PaintingTask("p1");
            // With 3 sections, adding section 2 twice must keep one entry, [2], and the saved
            // status is expected to be Processing.
            task.sectionCount = 3;
            task.addExecutedSection(2);
            task.addExecutedSection(2);
            task.checkExecuteStatus();
            PaintingTask half = PaintingTask.load("p1");
            assertEquals(ExecuteStatus.Processing, half.getExecuteStatus());
            assertEquals(Arrays.asList(2), half.executedSectionList);
            // Sections 0 and 1 complete all 3, so after checkExecuteStatus the reloaded task is
            // expected to be Done with three entries.
            half.addExecutedSection(0);
            half.addExecutedSection(1);
            half.checkExecuteStatus();
            return PaintingTask.load("p1");
        }).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(ExecuteStatus.Done, read.getExecuteStatus());
        assertEquals(3, read.executedSectionList.size());
        // A task id with nothing stored is expected to load with status None.
        assertEquals(ExecuteStatus.None, Single.fromCallable(() -> PaintingTask.load("never").getExecuteStatus())
                .subscribeOn(Schedulers.io()).blockingGet());
    }
}
