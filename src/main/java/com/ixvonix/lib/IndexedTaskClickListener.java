package com.ixvonix.lib;

import kotlin.Unit;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.activity.fragment.LuckyFlopDialogFragment;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Click on a task picture; kind 10 is the lucky-flop dialog's revealed cover: the Discover tab
 * opens the picture (behind its ad gate) and the dialog closes once it is open. Without a picture
 * or a Discover parent the dialog just closes.
 */
public final class IndexedTaskClickListener implements View.OnClickListener {
    public final int kind;
    public final PaintingTaskBrief task;
    public final Object target;

    public IndexedTaskClickListener(int kind, PaintingTaskBrief task, Object target) {
        this.kind = kind;
        this.task = task;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind != 10) {
            throw new IllegalStateException("IndexedTaskClickListener: unknown kind " + kind);
        }
        LuckyFlopDialogFragment dialog = (LuckyFlopDialogFragment) target;
        Fragment parent = dialog.getParentFragment();
        if (task == null || !(parent instanceof DiscoverFragment)) {
            dialog.dismissAllowingStateLoss();
            return;
        }
        Analytics.Companion.logEvent(Analytics.Companion, "Discover_Flop_Cover_onClick");
        ((DiscoverFragment) parent).openTaskDetail(task, "luckyFlop", dialog.binding.loadingView, () -> {
            dialog.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        });
    }
}
