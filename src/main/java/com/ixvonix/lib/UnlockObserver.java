package com.ixvonix.lib;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Observers of the theme page, picked by kind: 0 shows the page's paged task list once it loaded
 * (an empty or failed list shows the empty state), 1 follows the VIP state: a change redraws the
 * task list, whose locks and prices depend on it.
 */
public final class UnlockObserver implements Observer<Object> {
    public final ThemeDetailActivity activity;
    public final int kind;

    public UnlockObserver(ThemeDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        if (kind == 0) {
            Resource<PagedList<PaintingTaskBrief>> resource = (Resource<PagedList<PaintingTaskBrief>>) value;
            if (resource == null || resource.isLoading()) {
                activity.showTaskList();
                return;
            }
            if (resource.status == Status.ERROR || resource.data == null || resource.data.isEmpty()) {
                activity.showEmptyState();
                return;
            }
            activity.isTaskListLoaded = true;
            activity.paintingTaskAdapter.submitList(resource.data);
            activity.showLoadedState();
            return;
        }
        if (activity.paintingTaskAdapter != null) {
            activity.paintingTaskAdapter.notifyDataSetChanged();
        }
    }
}
