package com.ixvonix.lib;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The paged task list of one module key as a task-list screen listens to it. While active, a task
 * updated in the module is read again into the list at once; while not (its screen is in the
 * background), the task ids wait and are read when the pager becomes active again.
 */
public final class TaskPager {
    @NonNull
    public final String key;

    private boolean active = true;

    private final Set<String> pendingTaskIds = new LinkedHashSet<>();

    public TaskPager(@NonNull String key) {
        this.key = key;
    }

    @MainThread
    public void setActive(boolean active) {
        this.active = active;
        if (active) {
            for (String taskId : pendingTaskIds) {
                PaintingTaskRepository.Companion.openTask(taskId, key, true, 0, false);
            }
            pendingTaskIds.clear();
        }
    }

    @MainThread
    void updateTask(@NonNull String taskId, boolean fromCache, int position, boolean reverse) {
        if (active) {
            PaintingTaskRepository.Companion.openTask(taskId, key, fromCache, position, reverse);
        } else {
            pendingTaskIds.add(taskId);
        }
    }
}
