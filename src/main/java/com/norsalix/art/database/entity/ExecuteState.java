package com.norsalix.art.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

/**
 * One row of execute_state: a task's status (an ExecuteStatus name), when it last changed, the
 * painted sections as comma-separated entries and how many sections the task has.
 */
@Entity(tableName = "execute_state")
public final class ExecuteState {
    @NotNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    public String id;

    @NotNull
    @ColumnInfo(name = "status")
    public String status;

    @ColumnInfo(name = "last_update_time")
    public long lastUpdateTime;

    @NotNull
    @ColumnInfo(name = "progress")
    public String progress;

    @ColumnInfo(name = "total_count")
    public int totalCount;

    public ExecuteState(@NotNull String id, @NotNull String status, long lastUpdateTime, @NotNull String progress, int totalCount) {
        this.id = id;
        this.status = status;
        this.lastUpdateTime = lastUpdateTime;
        this.progress = progress;
        this.totalCount = totalCount;
    }
}
