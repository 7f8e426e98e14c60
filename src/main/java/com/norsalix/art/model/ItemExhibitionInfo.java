package com.norsalix.art.model;

import org.jetbrains.annotations.NotNull;

/**
 * One card of the Discover carousel: the task it shows.
 */
public class ItemExhibitionInfo {
    @NotNull
    public PaintingTaskBrief taskInfo;

    public ItemExhibitionInfo(@NotNull PaintingTaskBrief taskInfo) {
        this.taskInfo = taskInfo;
    }

    @NotNull
    public PaintingTaskBrief getTaskInfo() {
        return taskInfo;
    }
}
