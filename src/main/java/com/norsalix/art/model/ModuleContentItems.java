package com.norsalix.art.model;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * One page of a module's tasks as the server sends it.
 */
public class ModuleContentItems {
    @NotNull
    public ArrayList<PaintingTaskBrief> items = new ArrayList<>();

    @NotNull
    public ArrayList<PaintingTaskBrief> getItems() {
        return items;
    }

    @NotNull
    @Override
    public String toString() {
        return "ModuleContentItems(items=" + items.size() + ")";
    }
}
