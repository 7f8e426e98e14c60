/*
 * View model for one task module, keyed by a module key and type. It exposes the module's paged
 * task briefs and task flow from the shared task repository, and lets the screen refresh a task or
 * turn live updates on and off. Both data sources are created lazily on first access, so
 * constructing the model does no repository work. Every repository call uses the module key fixed
 * at construction.
 */
package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;

public final class TaskListViewModel2 extends AndroidViewModel {
    @NotNull
    public final Application appContext;

    /**
     * Created on the first getPagedTasks call from the store, using the module type and key.
     * Kotlin's default lazy initialiser is synchronised, so concurrent first calls build it only
     * once.
     */
    @NotNull
    public final Lazy pagedTasks;

    /**
     * Built lazily from the store and the module key; the module type plays no part here.
     */
    @NotNull
    public final Lazy taskFlow;

    @NotNull
    public final String moduleKey;
    public final int moduleType;

    public TaskListViewModel2(@NotNull Application appContext, @NotNull String moduleKey, int moduleType) {
        super(appContext);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(moduleKey, "moduleKey");
        this.appContext = appContext;
        this.moduleKey = moduleKey;
        this.moduleType = moduleType;
        final class PagedTasksLoader extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                PaintingTaskRepository.TaskBriefStore store = PaintingTaskRepository.taskBriefStore;
                String key = TaskListViewModel2.this.moduleKey;
                int type = TaskListViewModel2.this.moduleType;
                // getClass() here only serves to throw NullPointerException if the store field is
                // null, before the repository is queried.
                store.getClass();
                return ((PaintingTaskRepository.TaskBriefStore) null).getPagedTasks(type, key);
            }

            public PagedTasksLoader() {
                super(0);
            }
        }
        this.pagedTasks = LazyKt.lazy(new PagedTasksLoader());
        final class TaskFlowLoader extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return ((PaintingTaskRepository.TaskBriefStore) null).getTaskFlow(PaintingTaskRepository.taskBriefStore, TaskListViewModel2.this.moduleKey);
            }

            public TaskFlowLoader() {
                super(0);
            }
        }
        this.taskFlow = LazyKt.lazy(new TaskFlowLoader());
    }

    @NotNull
    public final MutableLiveData<Resource<PagedList<PaintingTaskBrief>>> getPagedTasks() {
        return (MutableLiveData) this.pagedTasks.getValue();
    }

    /**
     * Static, so it takes the view model explicitly; it updates one task by id within this model's
     * module key.
     */
    public static void refreshTask(TaskListViewModel2 viewModel, String taskId) {
        String moduleKey = viewModel.moduleKey;
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(moduleKey, "taskKey");
        PaintingTaskRepository.taskBriefStore.getClass();
        ((PaintingTaskRepository.TaskBriefStore) null).updateTask(taskId, moduleKey, true, 0, false);
    }

    /**
     * true reactivates the module's existing pager and does nothing if none is registered for the
     * key; false asks the store to stop listening for the module.
     */
    public final void setListening(boolean isForeground) {
        if (isForeground) {
            PaintingTaskRepository.TaskBriefStore store = PaintingTaskRepository.taskBriefStore;
            String taskListKey = this.moduleKey;
            store.getClass();
            Intrinsics.checkNotNullParameter(taskListKey, "taskListKey");
            // Looks the pager up in the repository's shared map by module key; no pager is created
            // here.
            TaskPager pager = (TaskPager) PaintingTaskRepository.pagers.get(taskListKey);
            if (pager != null) {
                pager.setActive(true);
                return;
            }
            return;
        }
        PaintingTaskRepository.TaskBriefStore store = PaintingTaskRepository.taskBriefStore;
        String moduleKey = this.moduleKey;
        store.getClass();
        ((PaintingTaskRepository.TaskBriefStore) null).stopListening(moduleKey);
    }
}
