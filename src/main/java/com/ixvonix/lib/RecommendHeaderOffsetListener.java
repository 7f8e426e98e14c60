package com.ixvonix.lib;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.norsalix.art.activity.fragment.TaskDetailFragment;

/**
 * The task detail dialog's app bar moved: once it is fully collapsed the recommend list header is
 * marked selected and the mask covers the screen; the first time, the list's showing is recorded
 * with the task id.
 */
public final class RecommendHeaderOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final TaskDetailFragment fragment;
    private final String taskId;
    private boolean logged;

    public RecommendHeaderOffsetListener(TaskDetailFragment fragment, String taskId) {
        this.fragment = fragment;
        this.taskId = taskId;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean collapsed = appBarLayout.getTotalScrollRange() > 0 && -verticalOffset >= appBarLayout.getTotalScrollRange();
        if (fragment.getRecommendHeader() != null) {
            fragment.getRecommendHeader().setSelected(collapsed);
        }
        if (fragment.getWholeScreenMask() != null) {
            fragment.getWholeScreenMask().setVisibility(collapsed ? View.VISIBLE : View.GONE);
        }
        if (collapsed && !logged) {
            logged = true;
            Analytics.logEventWithParams(HashUtils.bundleOf("taskId", taskId), "RecommendList_show");
        }
    }
}
