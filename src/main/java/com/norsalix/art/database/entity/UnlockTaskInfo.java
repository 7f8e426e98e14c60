package com.norsalix.art.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of unlock_task: a task the user unlocked (with diamonds, an ad or an event) and how far
 * its unlock has got, 100 meaning fully unlocked.
 */
@Entity(tableName = "unlock_task")
public final class UnlockTaskInfo {
    @PrimaryKey
    @ColumnInfo(name = "task_id")
    public String taskId;

    @ColumnInfo(name = "progress")
    public int progress;

    public UnlockTaskInfo() {
        this.taskId = "";
    }

    public UnlockTaskInfo(String taskId, int progress) {
        this.taskId = taskId;
        this.progress = progress;
    }
}
