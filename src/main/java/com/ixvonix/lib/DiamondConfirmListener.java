package com.ixvonix.lib;

import android.os.Bundle;

import io.reactivex.Completable;

import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.fragment.DiamondConfirmDialog;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * Spending diamonds on a locked task of the module page: when the diamonds are there they are
 * taken, the task is recorded as unlocked and it opens; otherwise a toast says they are not enough.
 */
public final class DiamondConfirmListener implements DiamondConfirmDialog.Listener {
    public final ModuleDetailActivity activity;
    public final int price;
    public final PaintingTaskBrief task;

    public DiamondConfirmListener(ModuleDetailActivity activity, int price, PaintingTaskBrief task) {
        this.activity = activity;
        this.price = price;
        this.task = task;
    }

    @Override
    public void onConfirm() {
        DiamondViewModel diamonds = activity.getDiamondViewModel();
        if (diamonds == null || !diamonds.consumeDiamonds(price)) {
            ToastHelper.makeText(activity, R.string.diamond_insufficient, 1).show();
            return;
        }
        Completable.create(new MultiplexCallback(21, activity, task)).subscribe();
        Bundle bundle = new Bundle();
        bundle.putString("taskId", task.getId());
        bundle.putString("price", String.valueOf(price));
        Analytics.logEvent("ModuleDetail_DiamondUnlock_onClick", bundle);
        activity.openTask(task, true);
    }
}
