package com.norsalix.art.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The tasks the server recommends after a finished task.
 */
public class RecTaskBriefList extends PaintingTaskBriefList {
    public RecTaskBriefList() {
    }

    public RecTaskBriefList(@NotNull List<PaintingTaskBrief> fullList) {
        super(fullList);
    }
}
