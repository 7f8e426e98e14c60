package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The painting tasks the app shows: the main task list (loaded from the server through a
 * PaintingTaskBriefRepository of type TASK_TYPE_MAIN, refreshed on request), events fetched by
 * key, the titles of opened modules, the tasks the user unlocked, a feed of saved execute
 * states and the module lists of TaskListViewModel2 (TaskBriefStore).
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

    /** The preference holding the ids of the gift tasks the user won. */
    public static final String KEY_GIFTS = "prefRewardTaskIds";

    /** The gift tasks by id, loaded from KEY_GIFTS (loadGifts). */
    public static final Map<String, UnlockableGift> unlockGifts = new ConcurrentHashMap<>();

    /** Whether everything is unlocked (a restored unlock record says so). */
    private final UnlockState unlockState = new UnlockState();
    /** One loader per fetched event key. */
    @NotNull
    public static final Map<String, EventLoader> eventLoaders = new ConcurrentHashMap<>();
    /** The loaders of card events: card events are fetched like every other event. */
    @NotNull
    public static final Map<String, EventLoader> cardEventLoaders = eventLoaders;

    /** Paged task lists, by list key (a module id); made on first request. Main thread only. */
    @NotNull
    public static final Map<String, TaskListLoader> taskListLoaders = new ConcurrentHashMap<>();
    /** Recommended task lists, by the task they follow; made on first request. Main thread only. */
    @NotNull
    public static final LinkedHashMap<String, RecTaskListHolder> recTaskListHolders = new LinkedHashMap<>();

    /** The latest execute state saved for any task, so open screens can update. */
    @NotNull
    public static final StateHolder stateHolder = new StateHolder();

    /** The listening state of each module's paged list, by module key. */
    public static final Map<String, TaskPager> pagers = new ConcurrentHashMap<>();

    public static final TaskBriefStore taskBriefStore = new TaskBriefStore();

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

    /** Reads the won gift tasks again from the preferences into unlockGifts. */
    public void loadGifts() {
        java.util.Set<String> ids = PrefsHelper.getStringSet(KEY_GIFTS);
        unlockGifts.keySet().retainAll(ids);
        for (String id : ids) {
            if (!unlockGifts.containsKey(id)) {
                unlockGifts.put(id, new UnlockableGift(id, true));
            }
        }
    }

    @NotNull
    public UnlockState getUnlockState() {
        return unlockState;
    }

    /** The overall unlock state, observed by the lists that show locks. */
    public static final class UnlockState {
        public final MutableLiveData<Boolean> unlocked = new MutableLiveData<>(false);

        public void setUnlocked(boolean value) {
            unlocked.postValue(value);
        }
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
    /**
     * The card event of this key: fetched (unless current), then read back from the device and
     * marked as the running card event. A fetched key that holds no readable event succeeds with
     * null data. Call on the main thread.
     */
    @NotNull
    public static LiveData<Resource<CardEventInfo>> getCardEventInfo(@NotNull String key) {
        return Transformations.map(Companion.fetchEvent(key), resource -> {
            if (resource.status == Status.SUCCESS) {
                CardEventInfo.setActiveEvent(key);
                return Resource.Factory.success(CardEventInfo.getEvent(key));
            }
            if (resource.status == Status.ERROR) {
                return Resource.Factory.error(null, resource.message);
            }
            return Resource.Factory.loading(null);
        });
    }

    /** Records what the user tries on tasks, for the analytics record. */
    public static final class Tracker {
        private Tracker() {
        }

        /** An attempt to unlock a task (before its ad or dialog). */
        public static void recordTask(@NotNull PaintingTaskRepository repository, @Nullable android.content.Context context, @NotNull String taskId) {
            Analytics.AnalyticsEvent.logEvent(HashUtils.bundleOf("taskId", taskId), "Task_Unlock_Attempt");
        }
    }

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
        public static PaintingTaskRepository getInstance() {
            return instanceLazy.getValue();
        }

        /** The main task list as a Resource. */
        @NotNull
        public static LiveData<Resource<PaintingTaskBriefList>> getTaskList() {
            return getInstance().getMainList().briefsLiveData;
        }

        /** The brief of this id in the loaded main list, or null. */
        @Nullable
        public static PaintingTaskBrief getBrief(@NotNull String id) {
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
        public static LiveData<Resource<Object>> fetchEvent(@NotNull String key) {
            EventLoader loader = eventLoaders.get(key);
            if (loader == null) {
                loader = new EventLoader(key);
                eventLoaders.put(key, loader);
            }
            return loader.load();
        }

        /**
         * The paged task list of a key as a Resource; its first load starts here when loading is
         * enabled. Call on the main thread.
         */
        @NotNull
        /** Loads a task list again from its first page (a pull-to-refresh); a list not loaded yet is left alone. */
        public static void refreshTasks(@NotNull String key) {
            TaskListLoader loader = taskListLoaders.get(key);
            if (loader != null) {
                loader.refresh(true);
            }
        }

        public static LiveData<Resource<PagedList<PaintingTaskBrief>>> getPagedTaskList(@NotNull String key, boolean enableLoad, boolean useCache, boolean isGallery, @NotNull String from) {
            TaskListLoader loader = taskListLoaders.get(key);
            if (loader == null) {
                loader = new TaskListLoader(key);
                taskListLoaders.put(key, loader);
                TaskBriefStore.categoryTaskLists.computeIfAbsent(key, TaskBriefList::new);
            }
            if (enableLoad) {
                loader.start();
            }
            return loader.liveData;
        }

        /**
         * A task of a list was opened (and may have been painted since): its stored execute
         * state is read again off the main thread and set on the brief in that list's loaded
         * pages, which are then published again.
         */
        public static void openTask(@NotNull String taskId, @NotNull String taskKey, boolean fromCache, int position, boolean reverse) {
            TaskListLoader loader = taskListLoaders.get(taskKey);
            if (loader == null) {
                return;
            }
            Resource<PagedList<PaintingTaskBrief>> state = loader.liveData.getValue();
            PagedList<PaintingTaskBrief> list = state == null ? null : state.data;
            if (list == null) {
                return;
            }
            new Thread(() -> {
                ExecuteState stored = DatabaseHolder.getExecuteState(taskId);
                runOnMain(() -> {
                    for (PaintingTaskBrief brief : list) {
                        if (brief != null && brief.getId().equals(taskId)) {
                            brief.setExecuteStatus(stored == null ? ExecuteStatus.None : ExecuteStatus.valueOf(stored.status));
                            brief.setLastUpdateTime(stored == null ? 0L : stored.lastUpdateTime);
                            loader.liveData.setValue(new Resource<>(state.status, list, state.message));
                        }
                    }
                });
            }).start();
        }
    }

    /**
     * The module task lists of TaskListViewModel2: each key's paged list (a TaskListLoader) with
     * the TaskPager that holds whether its screen listens. Call on the main thread.
     */
    public static final class TaskBriefStore {
        private TaskBriefStore() {
        }

        /** The cached task lists by kind and key, as the screens that load them register them. */
        public static final Map<String, TaskBriefList> categoryTaskLists = new ConcurrentHashMap<>();
        public static final Map<String, TaskBriefList> themeTaskLists = new ConcurrentHashMap<>();
        public static final Map<String, TaskBriefList> seriesTaskLists = new ConcurrentHashMap<>();
        public static final Map<String, TaskBriefList> collectionTaskLists = new ConcurrentHashMap<>();
        public static final Map<String, TaskBriefList> moduleTaskLists = new ConcurrentHashMap<>();
        public static final Map<String, TaskBriefList> eventTaskLists = new ConcurrentHashMap<>();
        public static final Map<String, TaskBriefList> bannerTaskLists = new ConcurrentHashMap<>();
        public static final Map<String, TaskBriefList> storyTaskLists = new ConcurrentHashMap<>();
        public static final Map<String, TaskBriefList> artistTaskLists = new ConcurrentHashMap<>();
        public static final Map<String, TaskBriefList> albumTaskLists = new ConcurrentHashMap<>();

        /** The fixed lists (handles only: they load nothing until their screens do). */
        public static final TaskBriefList dailyTaskList = new TaskBriefList("daily");
        public static final TaskBriefList hotTaskList = new TaskBriefList("hot");
        public static final TaskBriefList newTaskList = new TaskBriefList("new");
        public static final TaskBriefList bonusTaskList = new TaskBriefList("bonus");
        public static final TaskBriefList featuredTaskList = new TaskBriefList("featured");
        public static final TaskBriefList wallpaperTaskList = new TaskBriefList("wallpaper");
        public static final TaskBriefList liveWallpaperTaskList = new TaskBriefList("live_wallpaper");
        public static final TaskBriefList premiumTaskList = new TaskBriefList("premium");
        public static final TaskBriefList myWorksTaskList = new TaskBriefList("my_works");
        public static final TaskBriefList recentTaskList = new TaskBriefList("recent");
        public static final TaskBriefList likedTaskList = new TaskBriefList("liked");
        public static final Lazy<TaskBriefList> dailyTaskListLazy = LazyKt.lazyOf(dailyTaskList);
        public static final Lazy<TaskBriefList> hotTaskListLazy = LazyKt.lazyOf(hotTaskList);
        public static final Lazy<TaskBriefList> newTaskListLazy = LazyKt.lazyOf(newTaskList);
        public static final Lazy<TaskBriefList> bonusTaskListLazy = LazyKt.lazyOf(bonusTaskList);
        public static final Lazy<TaskBriefList> featuredTaskListLazy = LazyKt.lazyOf(featuredTaskList);
        public static final Lazy<TaskBriefList> wallpaperTaskListLazy = LazyKt.lazyOf(wallpaperTaskList);
        public static final Lazy<TaskBriefList> liveWallpaperTaskListLazy = LazyKt.lazyOf(liveWallpaperTaskList);
        public static final Lazy<TaskBriefList> premiumTaskListLazy = LazyKt.lazyOf(premiumTaskList);

        /** The brief of this id: from the main list, else from any loaded task list; or null. */
        @Nullable
        public static PaintingTaskBrief getTaskBrief(@NotNull String id) {
            PaintingTaskBrief brief = Companion.getBrief(id);
            if (brief != null) {
                return brief;
            }
            for (TaskListLoader loader : taskListLoaders.values()) {
                Resource<PagedList<PaintingTaskBrief>> state = loader.liveData.getValue();
                if (state != null && state.data != null) {
                    for (PaintingTaskBrief item : state.data.snapshot()) {
                        if (item != null && id.equals(item.getId())) {
                            return item;
                        }
                    }
                }
            }
            return null;
        }

        /**
         * The paged task list of a module as a Resource; its first load starts here and its pager
         * is registered. The module type does not change how a module's items are paged.
         */
        @NotNull
        public static MutableLiveData<Resource<PagedList<PaintingTaskBrief>>> getPagedTasks(int type, @NotNull String key) {
            TaskListLoader loader = taskListLoaders.computeIfAbsent(key, TaskListLoader::new);
            loader.start();
            moduleTaskLists.computeIfAbsent(key, TaskBriefList::new);
            pagers.computeIfAbsent(key, TaskPager::new);
            return loader.liveData;
        }

        /** The module list's state as it flows in, page after page; its first load starts here. */
        @NotNull
        public static LiveData<Resource<PagedList<PaintingTaskBrief>>> getTaskFlow(@NotNull TaskBriefStore store, @NotNull String key) {
            return getPagedTasks(0, key);
        }

        /** A task of the module was updated: read again now, or when its pager listens again. */
        public static void updateTask(@NotNull String taskId, @NotNull String key, boolean fromCache, int position, boolean reverse) {
            TaskPager pager = pagers.get(key);
            if (pager == null) {
                Companion.openTask(taskId, key, fromCache, position, reverse);
            } else {
                pager.updateTask(taskId, fromCache, position, reverse);
            }
        }

        /** The module's screen went to the background. */
        public static void stopListening(@NotNull String key) {
            TaskPager pager = pagers.get(key);
            if (pager != null) {
                pager.setActive(false);
            }
        }
    }
}
