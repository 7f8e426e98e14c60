package com.norsalix.art.activity;

import com.norsalix.art.model.PaintingTaskBrief;

/** The brief of a picture by its id, for opening it. */
public final class PuzzleRsdbUtils {
    private PuzzleRsdbUtils() {
    }

    public static PaintingTaskBrief getPuzzleInfo(String taskId) {
        return new PaintingTaskBrief(taskId);
    }
}
