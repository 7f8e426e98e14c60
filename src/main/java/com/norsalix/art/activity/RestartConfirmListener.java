package com.norsalix.art.activity;

import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.Analytics;
import com.norsalix.art.activity.fragment.RestartConfirmDialog;

/**
 * The answer to the finished page's restart question: confirming paints the finished picture
 * again; cancelling keeps the page as it is.
 */
public final class RestartConfirmListener implements RestartConfirmDialog.OnConfirmListener {
    public final TaskFinishedWithRecommendListActivity activity;
    public final FragmentManager fragmentManager;

    public RestartConfirmListener(TaskFinishedWithRecommendListActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onConfirm() {
        Analytics.logEvent(activity.getAnalyticsPage() + "_Restart_onClick");
        activity.restartPainting();
    }

    @Override
    public void onCancel() {
    }
}
