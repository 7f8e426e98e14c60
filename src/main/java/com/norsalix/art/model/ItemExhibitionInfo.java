package com.norsalix.art.model;

import org.jetbrains.annotations.NotNull;

/**
 * One card of the Discover carousel: the task it shows and the frame drawn over it.
 */
public class ItemExhibitionInfo {
    @NotNull
    public PaintingTaskBrief taskInfo;

    public ItemExhibitionInfo(@NotNull PaintingTaskBrief taskInfo) {
        this.taskInfo = taskInfo;
    }

    /** The frame drawn over the card (left, middle or right of the carousel); 0 for none. */
    public int foregroundResId;

    @NotNull
    public PaintingTaskBrief getTaskInfo() {
        return taskInfo;
    }

    public int getForegroundResId() {
        return foregroundResId;
    }

    public void setForegroundResId(int foregroundResId) {
        this.foregroundResId = foregroundResId;
    }
}
