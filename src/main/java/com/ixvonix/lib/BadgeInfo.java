/*
 * Room row for one badge, keyed by id. The ids of its finished tasks and its in-progress tasks are
 * each stored as one joined string, and the getters split them back into sets.
 */
package com.ixvonix.lib;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * One row of badge_info: a badge and which of its tasks are finished or being painted, each set
 * stored joined with ", ".
 */
@Entity(tableName = "badge_info")
public final class BadgeInfo {
    @NotNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    public String id;

    @NotNull
    @ColumnInfo(name = "done_task_ids")
    public String doneTaskIds;

    @NotNull
    @ColumnInfo(name = "processing_task_ids")
    public String processingTaskIds;

    public BadgeInfo(@NotNull String id, @NotNull String doneTaskIds, @NotNull String processingTaskIds) {
        this.id = id;
        this.doneTaskIds = doneTaskIds;
        this.processingTaskIds = processingTaskIds;
    }

    @NotNull
    public final Set<String> getDoneTaskSet() {
        // Each call builds a new set from the stored string, so changing the returned set leaves
        // doneTaskIds unchanged. Repeated ids collapse to one, and the order splitIds returns is
        // kept.
        return new LinkedHashSet<>(ThemeInfoEntity.splitIds(doneTaskIds));
    }

    @NotNull
    public final Set<String> getProcessingTaskSet() {
        // Works the same way as getDoneTaskSet, but on processingTaskIds.
        return new LinkedHashSet<>(ThemeInfoEntity.splitIds(processingTaskIds));
    }
}
