/*
 * Click handler for the finished-task screen whose action code picks one of three behaviors:
 * restarting the painting, opening the promotion store, or sharing the current task. Any code
 * other than 0 and 1 shares.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.RestartConfirmListener;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.PromotionStoreDialog;
import com.norsalix.art.activity.fragment.RestartConfirmDialog;

public final class TaskFinishedClickListener implements View.OnClickListener {
    public final int action;
    public final TaskFinishedWithRecommendListActivity activity;

    public TaskFinishedClickListener(TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity, int i) {
        this.action = i;
        this.activity = taskFinishedWithRecommendListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = activity;
                boolean z = TaskFinishedWithRecommendListActivity.isFinishFlag;
                Intrinsics.checkNotNullParameter(taskFinishedWithRecommendListActivity, "this$0");
                // With the feature on, restarting waits for a confirmation dialog that cannot be
                // cancelled by back or an outside touch; otherwise the painting restarts at once.
                if (AppFeatureFlags.isRestartConfirmEnabled()) {
                    FragmentManager supportFragmentManager = taskFinishedWithRecommendListActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "parentActivity.supportFragmentManager");
                    RestartConfirmDialog dialog = new RestartConfirmDialog();
                    dialog.setCancelable(false);
                    // The dialog listener gets the activity and its fragment manager to act on the
                    // user's choice; the dialog is shown under the tag restart_confirm.
                    dialog.listener = new RestartConfirmListener(taskFinishedWithRecommendListActivity, supportFragmentManager);
                    dialog.show(supportFragmentManager, "restart_confirm");
                } else {
                    taskFinishedWithRecommendListActivity.restartPainting();
                }
                return;
            case 1:
                FragmentActivity fragmentActivity = activity;
                boolean z2 = TaskFinishedWithRecommendListActivity.isFinishFlag;
                Intrinsics.checkNotNullParameter(fragmentActivity, "this$0");
                String str = PromotionStoreDialog.TAG;
                // The store dialog opens only when shouldShow allows it, but the click event below
                // is logged either way.
                if (PromotionStoreDialog.shouldShow(fragmentActivity)) {
                    FragmentManager supportFragmentManager2 = fragmentActivity.getSupportFragmentManager();
                    // Shown with the finish source under the tag promotion_store_dialog, through
                    // the activity's support fragment manager.
                    DialogLaunchHelper.showPromotionStore(supportFragmentManager2, "supportFragmentManager", "finish", supportFragmentManager2, "promotion_store_dialog");
                }
                Analytics.AnalyticsEvent.logEvent(Analytics.tracker, "Library_DiamondStore_onClick");
                return;
            default:
                TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity3 = activity;
                boolean z3 = TaskFinishedWithRecommendListActivity.isFinishFlag;
                Intrinsics.checkNotNullParameter(taskFinishedWithRecommendListActivity3, "this$0");
                // Shares the activity's current task, tagging the share source as finishedpage.
                TaskShareHelper.share(taskFinishedWithRecommendListActivity3, taskFinishedWithRecommendListActivity3.currentTask, "finishedpage");
                return;
        }

    }
}
