/*
 * View model for one named task list that passes paging, opening and refresh requests to the
 * static state in PaintingTaskRepository. getTaskList asks the repository for a paged list keyed
 * by taskListKey, with loading always enabled, the cache choice from the constructor, and a
 * gallery flag that comes from the from source. refreshTaskList forces a reload of that key's
 * loader, but only for the "gallery" and "spd" sources. Static helpers open a task with defaulted
 * arguments, store a deep-link click time in preferences, and get or create the live data held for
 * a RecTaskListHolder name.
 */
package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.RecTaskBriefList;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class TaskListPagingViewModel extends AndroidViewModel {
    @NotNull
    public final Application appContext;

    @NotNull
    public final String taskListKey;

    @NotNull
    public final String from;

    /**
     * Fixed to true by the constructor and passed to the repository on every getTaskList call.
     */
    public final boolean enableLoad;

    public final boolean useCache;

    @NotNull
    public final Lazy pagedTasksLazy;

    @NotNull
    public final Lazy taskFlowLazy;

    public TaskListPagingViewModel(@NotNull Application appContext, @NotNull String taskListKey, @NotNull String from, boolean z) {
        super(appContext);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(taskListKey, "taskListKey");
        Intrinsics.checkNotNullParameter(from, "from");
        this.appContext = appContext;
        this.taskListKey = taskListKey;
        this.from = from;
        this.enableLoad = true;
        this.useCache = z;
        // Both values are built on first access by their factory objects, not during construction.
        this.pagedTasksLazy = LazyKt.lazy(PagedTaskFactory.INSTANCE);
        this.taskFlowLazy = LazyKt.lazy(TaskFlowFactory.INSTANCE);
    }

    // Bits of the mask mark which of taskKey, position and direction take their defaults.
    public static void openTask(TaskListPagingViewModel taskListPagingViewModel, String str, String str2, int i, boolean z, int i2) {
        // Example: mask 6 (2|4) uses taskListKey and position 0 but keeps the boolean the caller
        // passed.
        if ((i2 & 2) != 0) {
            str2 = taskListPagingViewModel.taskListKey;
        }
        if ((i2 & 4) != 0) {
            i = 0;
        }
        if ((i2 & 8) != 0) {
            z = false;
        }
        // taskId has no default bit, so it must always be non-null; the repository always receives
        // false as its third argument.
        Intrinsics.checkNotNullParameter(str, "taskId");
        Intrinsics.checkNotNullParameter(str2, "taskKey");
        PaintingTaskRepository.INSTANCE.openTask(str, str2, false, i, z);
    }

    public static void saveLastClickDeepLinkTime(@NotNull PaintingTaskListActivity paintingTaskListActivity, long j) {
        Intrinsics.checkNotNullParameter(paintingTaskListActivity, "context");
        // A zero time counts as absent and is not written, so any stored value stays.
        if (0 == j) {
            return;
        }
        PrefsHelper.putLong(j, paintingTaskListActivity, "prefLastClickDeepLinkTime");
    }

    @NotNull
    public static MutableLiveData taskListLiveData(@NotNull String str) {
        // The holders map is shared across the app; a name seen for the first time gets a new
        // holder stored under it, so repeated calls with that name return the same LiveData.
        LinkedHashMap holders = PaintingTaskRepository.recTaskListHolders;
        RecTaskListHolder holder = (RecTaskListHolder) holders.get(str);
        MutableLiveData<Resource<RecTaskBriefList>> liveData;
        if (holder != null) {
            liveData = holder.liveData;
        } else {
            RecTaskListHolder newHolder = new RecTaskListHolder(str);
            holders.put(str, newHolder);
            liveData = newHolder.liveData;
        }
        return liveData;
    }

    @NotNull
    public final LiveData<Resource<PagedList<PaintingTaskBrief>>> getTaskList() {
        PaintingTaskRepository.Companion paintingTaskRepository = PaintingTaskRepository.INSTANCE;
        String str = this.taskListKey;
        boolean z = this.enableLoad;
        boolean z2 = this.useCache;
        // For example, from "gallery" gives true and from "spd" gives false; from is also passed
        // on unchanged.
        boolean z3 = Intrinsics.areEqual(this.from, "gallery");
        String str2 = this.from;
        return paintingTaskRepository.getPagedTaskList(str, z, z2, z3, str2);
    }

    public final void refreshTaskList() {
        // Other sources skip the refresh, and a key with no registered loader is also a no-op.
        if (Intrinsics.areEqual(this.from, "gallery") || Intrinsics.areEqual(this.from, "spd")) {
            String key = this.taskListKey;
            Intrinsics.checkNotNullParameter(key, "taskListKey");
            TaskListLoader loader = (TaskListLoader) PaintingTaskRepository.taskListLoaders.get(key);
            if (loader != null) {
                loader.refresh(true);
            }
        }
    }
}
