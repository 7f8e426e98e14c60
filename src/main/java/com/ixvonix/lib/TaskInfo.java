/*
 * Room entity describing a painting task: its id as primary key, the key of the task list it
 * belongs to, and three integer flags. It has value-based equality and hashing and a readable
 * string form.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Entity
public final class TaskInfo implements Serializable {

    @NotNull
    @PrimaryKey
    @ColumnInfo
    public String id;

    @Nullable
    @ColumnInfo
    public String taskListKey;

    @ColumnInfo
    public int dailyTag;

    @ColumnInfo
    public int isModule;

    @ColumnInfo
    public int isUgc;

    public TaskInfo(@NotNull String id, @Nullable String taskListKey, int dailyTag, int isModule, int isUgc) {
        // A null id throws here; the task list key may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.taskListKey = taskListKey;
        this.dailyTag = dailyTag;
        this.isModule = isModule;
        this.isUgc = isUgc;
    }

    /**
     * Two rows are equal only when all five fields match, and two null keys count as equal.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskInfo)) {
            return false;
        }
        TaskInfo taskInfo = (TaskInfo) obj;
        return Intrinsics.areEqual(this.id, taskInfo.id) && Intrinsics.areEqual(this.taskListKey, taskInfo.taskListKey) && this.dailyTag == taskInfo.dailyTag && this.isModule == taskInfo.isModule && this.isUgc == taskInfo.isUgc;
    }

    /**
     * Combines the fields in declaration order with multiplier 31, counting a null key as 0. An
     * empty id (hash 0), a null key, dailyTag 1 and zero flags give ((1*31+0)*31+0) = 961.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        String key = this.taskListKey;
        return Integer.hashCode(this.isUgc) + (((hashCode + (key == null ? 0 : key.hashCode())) * 31 + this.dailyTag) * 31 + this.isModule) * 31;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = new StringBuilder("TaskInfo(id=");
        builder.append(this.id);
        builder.append(", taskListKey=");
        builder.append(this.taskListKey);
        builder.append(", dailyTag=");
        builder.append(this.dailyTag);
        builder.append(", isModule=");
        builder.append(this.isModule);
        builder.append(", isUgc=");
        return LogText.appendWithSuffix(builder, this.isUgc, ')');
    }

    /**
     * No-argument constructor: empty id, null key and all flags zero.
     */
    public TaskInfo() {
        this("", null, 0, 0, 0);
    }
}
