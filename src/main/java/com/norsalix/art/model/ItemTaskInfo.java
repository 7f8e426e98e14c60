package com.norsalix.art.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One daily task of the task list: which page it sends the user to (a TargetPageEnum value, and
 * for a category the category key), its rewards and (on the device) its TaskStatusEnum value.
 */
public class ItemTaskInfo {
    public int taskId;
    @NotNull
    public String targetPage = "";
    @Nullable
    public String targetKey;
    @Nullable
    public RewardsInfo rewards;
    public int status;

    public int getTaskId() {
        return taskId;
    }

    @NotNull
    public String getTargetPage() {
        return targetPage;
    }

    @Nullable
    public String getTargetKey() {
        return targetKey;
    }

    @Nullable
    public RewardsInfo getRewards() {
        return rewards;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
