/*
 * Handles clicks for the task-finished screen, and kind picks the action. Kind 0 continues with
 * true and 1 runs the secondary button action. Any other kind opens a remove-watermark dialog
 * wired back to the activity and logs the close-button event.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.RemoveMarkDialog;

public final class TaskFinishedClickListener2 implements View.OnClickListener {
    public final TaskFinishedWithRecommendListActivity activity;
    public final int kind;

    public TaskFinishedClickListener2(TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity, int kind) {
        this.kind = kind;
        this.activity = taskFinishedWithRecommendListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // kind is fixed at construction, so every click on a given listener takes the same branch;
        // for example, 2 and -1 both fall to default.
        switch (this.kind) {
            case 0: {
                TaskFinishedWithRecommendListActivity activity = this.activity;
                boolean flag = TaskFinishedWithRecommendListActivity.isFinishFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onContinueClick(true);
                return;
            }
            case 1: {
                TaskFinishedWithRecommendListActivity activity = this.activity;
                boolean flag = TaskFinishedWithRecommendListActivity.isFinishFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onSecondaryButtonClick();
                return;
            }
            default: {
                TaskFinishedWithRecommendListActivity activity = this.activity;
                boolean flag = TaskFinishedWithRecommendListActivity.isFinishFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final RemoveMarkDialog removeMarkDialog = new RemoveMarkDialog();
                // A non-cancelable dialog ignores back presses and touches outside it, so only its
                // own controls and listener close it.
                removeMarkDialog.setCancelable(false);
                // The activity keeps a reference to the dialog so that it can reach it later.
                activity.removeWatermarkDialog = removeMarkDialog;
                removeMarkDialog.listener = new TaskFinishedListener(activity);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // The tag lets the fragment manager find this dialog again by name.
                removeMarkDialog.show(supportFragmentManager, "remove_watermark");
                Analytics.AnalyticsEvent analyticsEvent = Analytics.eventLogger;
                // The event is logged right after the dialog has been asked to show, once per
                // click.
                Analytics.AnalyticsEvent.logEvent(analyticsEvent, "WaterMark_CloseButton_onClick");
                return;
            }
        }
    }
}
