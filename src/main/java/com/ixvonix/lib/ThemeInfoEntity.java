package com.ixvonix.lib;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One row of module_theme_info: a theme module and the ids of its tasks, joined with ", ".
 */
@Entity(tableName = "module_theme_info")
public final class ThemeInfoEntity {
    @NotNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    public String id;

    @Nullable
    @ColumnInfo(name = "task_id_list")
    public String taskIds;

    public ThemeInfoEntity(@NotNull String id, @Nullable String taskIds) {
        this.id = id;
        this.taskIds = taskIds;
    }

    /**
     * The stored ids as a list; an empty or missing column gives an empty list.
     */
    @NotNull
    public final List<String> getTaskIdList() {
        return splitIds(taskIds);
    }

    static List<String> splitIds(String joined) {
        List<String> ids = new ArrayList<>();
        if (joined == null || joined.trim().isEmpty()) {
            return ids;
        }
        for (String id : Arrays.asList(joined.split(","))) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }
}
