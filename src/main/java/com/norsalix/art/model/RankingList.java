package com.norsalix.art.model;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The server's ranking of tasks: the most painted first.
 */
public class RankingList {
    @NotNull
    public List<PaintingTaskBrief> rankingList = new ArrayList<>();

    @NotNull
    public List<PaintingTaskBrief> getRankingList() {
        return rankingList;
    }
}
