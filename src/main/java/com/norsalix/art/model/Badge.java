package com.norsalix.art.model;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A badge as the server sends it: its id and the pictures that earn it.
 */
public class Badge {
    @NotNull
    public String id = "";
    @NotNull
    public List<PaintingTaskBrief> resList = new ArrayList<>();

    @NotNull
    public String getId() {
        return id;
    }

    @NotNull
    public List<PaintingTaskBrief> getResList() {
        return resList;
    }
}
