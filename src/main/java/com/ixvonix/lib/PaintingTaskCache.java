package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The painting tasks opened in this process, by id: a task is read from the app database once
 * (PaintingTask.load) and then served from here until its entry is removed.
 */
public final class PaintingTaskCache {
    @NotNull
    public static final Map<String, PaintingTask> tasks = new ConcurrentHashMap<>();

    private PaintingTaskCache() {
    }

    /**
     * The task for the id as a Resource: the cached one, else the stored one (then cached); a
     * failed read is an error with its message. A non-null callback is told of the task's painted
     * sections from now on.
     */
    @NotNull
    public static Resource<PaintingTask> load(@NotNull String taskId, @Nullable PaintingTask.ExecuteStatusChangedCallback callback) {
        try {
            PaintingTask task = tasks.get(taskId);
            if (task == null) {
                task = PaintingTask.load(taskId);
                tasks.put(taskId, task);
            }
            if (callback != null) {
                task.executeStatusChangedCallback = callback;
            }
            return Resource.Factory.success(task);
        } catch (RuntimeException e) {
            return Resource.Factory.error(null, e.getMessage());
        }
    }
}
