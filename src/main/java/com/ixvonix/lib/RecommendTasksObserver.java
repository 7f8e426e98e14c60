package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.TaskDetailFragment;
import com.norsalix.art.model.RecTaskBriefList;

/**
 * 13: the tasks recommended after the task of the detail dialog, once loaded, go to its
 * recommend list (loading and failed states leave the list as it is).
 */
public final class RecommendTasksObserver implements Observer<Resource<RecTaskBriefList>> {
    private final TaskDetailFragment fragment;
    private final int kind;

    public RecommendTasksObserver(TaskDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Resource<RecTaskBriefList> resource) {
        ExhibitionAdapter adapter = fragment.getRecommendAdapter();
        if (adapter != null && resource != null && resource.status == Status.SUCCESS && resource.data != null) {
            adapter.updateOriginList(resource.data.getFullList());
        }
    }
}
