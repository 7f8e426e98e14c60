package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Told which picture the player tapped in a list of pictures.
 */
public interface BriefClickListener {
    void onTaskClick(PaintingTaskBrief brief);
}
