package com.ixvonix.lib;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One row of module_event_info: an event module, the ids of its tasks and the ids of the rewards
 * already claimed in it, each joined with ", ".
 */
@Entity(tableName = "module_event_info")
public final class EventInfoEntity {
    @NotNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    public String id;

    @Nullable
    @ColumnInfo(name = "task_id_list")
    public String taskIds;

    @Nullable
    @ColumnInfo(name = "claimed_reward_list")
    public String claimedRewards;

    public EventInfoEntity(@NotNull String id, @Nullable String taskIds, @Nullable String claimedRewards) {
        this.id = id;
        this.taskIds = taskIds;
        this.claimedRewards = claimedRewards;
    }

    /**
     * Kotlin's default-argument form: each set bit of defaults (2 = taskIds, 4 = claimedRewards)
     * leaves that column empty.
     */
    public EventInfoEntity(@NotNull String id, int defaults) {
        this(id, (defaults & 2) != 0 ? "" : null, (defaults & 4) != 0 ? "" : null);
    }

    @NotNull
    public final List<String> getTaskIdList() {
        return ThemeInfoEntity.splitIds(taskIds);
    }

    @NotNull
    public final List<String> getClaimedRewardList() {
        return ThemeInfoEntity.splitIds(claimedRewards);
    }
}
