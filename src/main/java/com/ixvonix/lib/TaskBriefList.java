package com.ixvonix.lib;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * A handle on the task list of one key in the repository's list loaders: whether a task is among
 * its loaded briefs, and reloading it. A key whose list was never loaded holds no task and has
 * nothing to reload; the handle itself loads nothing.
 */
public final class TaskBriefList {
    @NonNull
    public final String key;

    public TaskBriefList(@NonNull String key) {
        this.key = key;
    }

    /** True when the brief of this id is among the list's loaded pages. */
    public boolean contains(String id) {
        TaskListLoader loader = PaintingTaskRepository.taskListLoaders.get(key);
        Resource<PagedList<PaintingTaskBrief>> state = loader == null ? null : loader.liveData.getValue();
        if (state == null || state.data == null || id == null) {
            return false;
        }
        for (PaintingTaskBrief brief : state.data.snapshot()) {
            if (brief != null && id.equals(brief.getId())) {
                return true;
            }
        }
        return false;
    }

    @MainThread
    public void reload() {
        reload(false);
    }

    /** Loads the list again from its first page (force: even while a load runs). */
    @MainThread
    public void reload(boolean force) {
        TaskListLoader loader = PaintingTaskRepository.taskListLoaders.get(key);
        if (loader != null) {
            loader.refresh(force);
        }
    }

    @MainThread
    public void refresh() {
        reload(true);
    }

    /** Loads the list again; the status filter of the list's key stays as it is. */
    @MainThread
    public void refresh(@NonNull String status, boolean force) {
        reload(force);
    }
}
