package com.norsalix.art.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The device's record of a daily task: whether its reward can still be received and the day it was
 * last done.
 */
public class TaskExecuteRecord {
    public int taskId;
    @NotNull
    public String targetPage;
    public boolean canReceiveReward;
    @Nullable
    public String lastSignDate;

    public TaskExecuteRecord(int taskId, @NotNull String targetPage, boolean canReceiveReward, @Nullable String lastSignDate) {
        this.taskId = taskId;
        this.targetPage = targetPage;
        this.canReceiveReward = canReceiveReward;
        this.lastSignDate = lastSignDate;
    }

    public int getTaskId() {
        return taskId;
    }

    @NotNull
    public String getTargetPage() {
        return targetPage;
    }

    public void setCanReceiveReward(boolean canReceiveReward) {
        this.canReceiveReward = canReceiveReward;
    }

    public void setLastSignDate(@Nullable String lastSignDate) {
        this.lastSignDate = lastSignDate;
    }
}
