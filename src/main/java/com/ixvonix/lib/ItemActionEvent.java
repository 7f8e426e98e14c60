package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;

/** An action on one task row of a list: the task and its adapter position. */
public final class ItemActionEvent {
    public final PaintingTaskBrief brief;
    public final int position;

    public ItemActionEvent(PaintingTaskBrief brief, int position) {
        this.brief = brief;
        this.position = position;
    }
}
