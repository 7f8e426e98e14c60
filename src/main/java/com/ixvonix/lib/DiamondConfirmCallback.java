package com.ixvonix.lib;

import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.DiamondConfirmDialog;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * The confirmed diamond payment for a theme task: the cost shown is paid, the task is recorded as
 * unlocked and opens; without enough diamonds the user is told and nothing is paid.
 */
public final class DiamondConfirmCallback implements DiamondConfirmDialog.Listener {
    private final ThemeDetailActivity activity;
    private final int cost;
    private final PaintingTaskBrief brief;

    public DiamondConfirmCallback(ThemeDetailActivity activity, int cost, PaintingTaskBrief brief) {
        this.activity = activity;
        this.cost = cost;
        this.brief = brief;
    }

    @Override
    public void onConfirm() {
        if (activity.diamondViewModel.consumeDiamonds(cost)) {
            TaskUnlockRecorder.recordUnlock(brief.getId(), "diamond");
            activity.openPaintingTask(brief, true);
        } else {
            ToastHelper.makeText(activity, R.string.diamond_insufficient, 0).show();
        }
    }
}
