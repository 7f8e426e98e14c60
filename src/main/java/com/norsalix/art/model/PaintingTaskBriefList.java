package com.norsalix.art.model;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A list of task briefs as the server sends it (fullList), and the part of it a screen shows
 * (displayList), which starts as the whole list.
 */
public class PaintingTaskBriefList {
    @NotNull
    public List<PaintingTaskBrief> fullList = new ArrayList<>();
    private transient List<PaintingTaskBrief> displayList;

    public PaintingTaskBriefList() {
    }

    public PaintingTaskBriefList(@NotNull List<PaintingTaskBrief> fullList) {
        this.fullList = fullList;
    }

    @NotNull
    public List<PaintingTaskBrief> getFullList() {
        return fullList;
    }

    @NotNull
    public List<PaintingTaskBrief> getDisplayList() {
        return displayList != null ? displayList : fullList;
    }

    public void setDisplayList(@NotNull List<PaintingTaskBrief> displayList) {
        this.displayList = displayList;
    }
}
