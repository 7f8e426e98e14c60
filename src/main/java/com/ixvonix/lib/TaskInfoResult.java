package com.ixvonix.lib;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What TaskInfoLoader hands on: the ids of the task list it loaded and, unless the database was
 * skipped, each stored task's daily tag by task id.
 */
public final class TaskInfoResult {
    @NotNull
    public final Set<String> taskIds;
    @Nullable
    public final Map<String, Integer> dailyTags;

    public TaskInfoResult(@NotNull Set<String> taskIds, @Nullable Map<String, Integer> dailyTags) {
        this.taskIds = taskIds;
        this.dailyTags = dailyTags;
    }
}
