package com.ixvonix.lib;

import androidx.room.Dao;

import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.List;

/**
 * Room DAO for the app's own task data: typed task lists, execute states, unlocked tasks and badges.
 */
@Dao
public interface AppDao {
    void addTask(String taskId, int type, long updateTime);

    List<String> getTaskIds(int type);

    ExecuteState getExecuteState(String id);

    List<ExecuteState> getExecuteStates();

    List<ExecuteState> getExecuteStatesByStatus(String status);

    void saveExecuteState(ExecuteState state);

    BadgeInfo getBadgeInfo(String id);

    void saveBadgeInfo(BadgeInfo badgeInfo);

    List<UnlockTaskInfo> getUnlockTasks();

    void saveUnlockTask(UnlockTaskInfo unlockTaskInfo);
}
