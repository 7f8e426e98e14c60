/*
 * Built with the dialog, its loading view and the offered task, then run as the button's click
 * function. On a click it shows the spinner, starts PaintingTaskActivity for the task with the
 * source "bonus" if the dialog still has a context, and then closes the dialog.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.view.View;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The bonus picture's button: shows the loading spinner, opens the painting screen on the offered
 * task and closes the dialog.
 */
public final class BonusClaimClickListener implements Function1<View, Unit> {
    public final BonusRewardDialogImpl dialog;
    public final View loading;
    public final PaintingTaskBrief task;

    public BonusClaimClickListener(BonusRewardDialogImpl dialog, View loading, PaintingTaskBrief task) {
        this.dialog = dialog;
        this.loading = loading;
        this.task = task;
    }

    @Override
    public Unit invoke(View view) {
        // The loading view may be absent from the layout, so it is only shown when found.
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
        Context context = dialog.getContext();
        // A detached dialog has no context; the painting screen is then skipped, but the dialog
        // still closes.
        if (context != null) {
            dialog.startActivity(PaintingTaskActivity.createIntent(context, task.getId(), "bonus"));
        }
        // Closing allowing state loss works even after the host has saved its state, where a plain
        // dismiss can fail.
        dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
