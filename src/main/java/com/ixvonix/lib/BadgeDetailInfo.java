package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;

import java.io.Serializable;

/**
 * A badge's detail: its key and the picture whose painting earns its hint reward.
 */
public final class BadgeDetailInfo implements Serializable {
    public final String badgeKey;
    public final PaintingTaskBrief hintTask;

    public BadgeDetailInfo(String badgeKey, PaintingTaskBrief hintTask) {
        this.badgeKey = badgeKey;
        this.hintTask = hintTask;
    }
}
