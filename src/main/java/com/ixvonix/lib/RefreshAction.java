package com.ixvonix.lib;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norsalix.art.activity.ThemeDetailActivity;

/**
 * Swipe-to-refresh on the theme page (kind 24): marks the page refreshing and loads its task
 * list again from the first page.
 */
public final class RefreshAction implements SwipeRefreshLayout.OnRefreshListener {
    public final ThemeDetailActivity activity;
    public final int kind;

    public RefreshAction(ThemeDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        activity.isRefreshing = true;
        TaskListLoader loader = PaintingTaskRepository.taskListLoaders.get(activity.model.moduleKey);
        if (loader != null) {
            loader.refresh(true);
        }
        activity.showTaskList();
    }
}
