package com.norsalix.art.model;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * One group of an event module: its pictures to color.
 */
public class Group {
    @Nullable
    public String title;
    @Nullable
    public List<PaintingTaskBrief> coloringList;

    @Nullable
    public List<PaintingTaskBrief> getColoringList() {
        return coloringList;
    }
}
