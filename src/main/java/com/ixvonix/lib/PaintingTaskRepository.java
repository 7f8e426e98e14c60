package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The painting tasks the app shows: the main task list (loaded from the server through a
 * PaintingTaskBriefRepository of type TASK_TYPE_MAIN, refreshed on request), events fetched by
 * key, the titles of opened modules, the tasks the user unlocked and a feed of saved execute
 * states.
 */
public final class PaintingTaskRepository {
    /** The brief list type of the main (Discover) list. */
    public static final int TASK_TYPE_MAIN = 0;

    @NotNull
    public static final PaintingTaskRepository instance = new PaintingTaskRepository();
    /** Initialized once somebody asked for the repository through Companion.getInstance(). */
    @NotNull
    public static final Lazy<PaintingTaskRepository> instanceLazy = LazyKt.lazy(() -> instance);
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    public static final Companion INSTANCE = Companion;

    /** Titles of modules the user opened, by module id. */
    @NotNull
    public static final Map<String, String> moduleTitles = new ConcurrentHashMap<>();
    /** Tasks unlocked on this device, by task id. */
    @NotNull
    public static final Map<String, UnlockableTask> unlockTasks = new ConcurrentHashMap<>();
    /** One loader per fetched event key. */
    @NotNull
    public static final Map<String, EventLoader> eventLoaders = new ConcurrentHashMap<>();

    /** The latest execute state saved for any task, so open screens can update. */
    @NotNull
    public static final StateHolder stateHolder = new StateHolder();

    private PaintingTaskBriefRepository mainList;

    private PaintingTaskRepository() {
    }

    /** The main list; its first load starts on first use. Call on the main thread. */
    @NotNull
    public synchronized PaintingTaskBriefRepository getMainList() {
        if (mainList == null) {
            mainList = new PaintingTaskBriefRepository(TASK_TYPE_MAIN);
        }
        return mainList;
    }

    /** Loads the main list again. Call on the main thread. */
    public void refresh() {
        getMainList().loadBriefs();
    }

    /**
     * Records that a task of a module was unlocked.
     */
    public static void recordTaskUnlock(@Nullable String moduleId, @NotNull String taskId) {
        UnlockableTask task = unlockTasks.get(taskId);
        if (task == null) {
            task = new UnlockableTask(taskId, false);
            unlockTasks.put(taskId, task);
        }
        task.setUnlocked(true);
    }

    /** Runs the work on the main thread: at once when called there, else posted to it. */
    public static void runOnMain(@NotNull Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            new Handler(Looper.getMainLooper()).post(work);
        }
    }

    /** Holds the live feed of saved execute states. */
    public static final class StateHolder {
        @NotNull
        public final MutableLiveData<ExecuteState> liveData = new MutableLiveData<>();
    }

    /** Kotlin-style companion of the repository. */
    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public PaintingTaskRepository getInstance() {
            return instanceLazy.getValue();
        }

        /** The main task list as a Resource. */
        @NotNull
        public LiveData<Resource<PaintingTaskBriefList>> getTaskList() {
            return getInstance().getMainList().briefsLiveData;
        }

        /** The brief of this id in the loaded main list, or null. */
        @Nullable
        public PaintingTaskBrief getBrief(@NotNull String id) {
            Resource<PaintingTaskBriefList> resource = getInstance().getMainList().briefsLiveData.getValue();
            if (resource == null || resource.data == null) {
                return null;
            }
            for (PaintingTaskBrief brief : resource.data.getFullList()) {
                if (brief.getId().equals(id)) {
                    return brief;
                }
            }
            return null;
        }

        /**
         * Fetches the event of this key (unless fetched and not expired); the event models read
         * it by key once the Resource succeeds. Call on the main thread.
         */
        @NotNull
        public LiveData<Resource<Object>> fetchEvent(@NotNull String key) {
            EventLoader loader = eventLoaders.get(key);
            if (loader == null) {
                loader = new EventLoader(key);
                eventLoaders.put(key, loader);
            }
            return loader.load();
        }
    }
}
