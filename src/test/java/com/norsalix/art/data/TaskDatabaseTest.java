package com.norsalix.art.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixvonix.lib.DatabaseHolder;
import com.ixvonix.lib.ExecuteStateRepository;
import com.ixvonix.lib.StateViewModel;
import com.ixvonix.lib.TaskInfoLoader;
import com.ixvonix.lib.TaskInfoResult;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tasks saved through the app database and read back the way the screens read them. */
@RunWith(RobolectricTestRunner.class)
public class TaskDatabaseTest {

    private static void inBackground(Runnable work) {
        Completable.fromRunnable(work).subscribeOn(Schedulers.io()).blockingAwait();
    }

    @Before
    public void clear() {
        inBackground(() -> AppDatabase.Companion.getInstance().clearAllTables());
    }

    private static PaintingTaskBrief brief(String id, int dailyTag) {
        PaintingTaskBrief brief = new PaintingTaskBrief(id);
        brief.dailyTag = dailyTag;
        return brief;
    }

    @Test
    public void savedTasksComeBackThroughTheTaskInfoLoader() {
        inBackground(() -> {
            DatabaseHolder.updateTask(1, brief("flopped-1", 20261201));
            DatabaseHolder.updateTask(1, brief("flopped-2", 0));
            DatabaseHolder.updateTask(2, brief("other-list", 7));
        });

        TaskInfoResult result = (TaskInfoResult) Single.create(new TaskInfoLoader(false)).subscribeOn(Schedulers.io()).blockingGet();

        assertEquals(2, result.taskIds.size());
        assertTrue(result.taskIds.contains("flopped-1") && result.taskIds.contains("flopped-2"));
        assertEquals(Integer.valueOf(20261201), result.dailyTags.get("flopped-1"));
        assertEquals(Integer.valueOf(7), result.dailyTags.get("other-list"));
    }

    @Test
    public void skippingTheDatabaseGivesIdsButNoTags() {
        inBackground(() -> DatabaseHolder.updateTask(1, brief("flopped-1", 3)));
        TaskInfoResult result = (TaskInfoResult) Single.create(new TaskInfoLoader(true)).subscribeOn(Schedulers.io()).blockingGet();
        assertTrue(result.taskIds.contains("flopped-1"));
        assertNull(result.dailyTags);
    }

    @Test
    public void executeStatesAreReplacedAndFilteredByStatus() {
        inBackground(() -> {
            DatabaseHolder.saveExecuteState(new ExecuteState("a", ExecuteStatus.Processing.name(), 100L, "1,2", 40));
            DatabaseHolder.saveExecuteState(new ExecuteState("a", ExecuteStatus.Done.name(), 200L, "", 40));
            DatabaseHolder.saveExecuteState(new ExecuteState("b", ExecuteStatus.Processing.name(), 150L, "5", 10));
        });
        Single.fromCallable(() -> {
            assertEquals(2, ExecuteStateRepository.getAll().size());
            assertEquals(1, DatabaseHolder.queryByStatus(ExecuteStatus.Done).size());
            assertEquals("a", DatabaseHolder.queryByStatus(ExecuteStatus.Done).get(0).id);
            assertEquals(200L, DatabaseHolder.getExecuteState("a").lastUpdateTime);
            assertNull(DatabaseHolder.getExecuteState("missing"));
            return true;
        }).subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void savedStatesReachTheSharedStateViewModel() {
        StateViewModel model = new StateViewModel();
        inBackground(() -> {
            PaintingTask task = new PaintingTask("s1");
            task.sectionCount = 1;
            task.addExecutedSection(0);
            task.checkExecuteStatus();
        });
        shadowOf(Looper.getMainLooper()).idle();
        ExecuteState state = (ExecuteState) model.liveData.getValue();
        assertEquals("s1", state.id);
        assertEquals("Done", state.status);
    }

    @Test
    public void theDatabaseRefusesTheMainThread() {
        try {
            Single.create(new TaskInfoLoader(false)).blockingGet();
            fail("read on the main thread");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("main thread"));
        }
    }
}
