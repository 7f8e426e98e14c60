package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.model.ConstellationInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ConstellationsTaskView;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the constellations event's task list to its twelve cards once it loaded: card i gets the
 * i-th task, locked until constellation i is redeemed, and a tap goes to the page's click handler.
 * A failed load tells the user. Either way the loading view goes.
 */
public final class ConstellationTasksObserver implements Observer<Resource<? extends List<PaintingTaskBrief>>> {
    public final ConstellationsFragment fragment;

    public ConstellationTasksObserver(ConstellationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Resource<? extends List<PaintingTaskBrief>> resource) {
        if (resource == null || resource.isLoading() || fragment.getView() == null) {
            return;
        }
        fragment.loadingView.setVisibility(android.view.View.GONE);
        if (resource.status == Status.ERROR || resource.data == null) {
            ToastHelper.makeText(fragment.requireContext(), R.string.toast_message_failed_to_fetch_picture, 0).show();
            return;
        }
        ConstellationInfo info = ConstellationInfo.Companion.getConstellationInfo();
        List<String> ids = new ArrayList<>();
        Constellation[] constellations = Constellation.values();
        for (int i = 0; i < resource.data.size() && i < constellations.length; i++) {
            PaintingTaskBrief brief = resource.data.get(i);
            ids.add(brief.getId());
            ConstellationsTaskView view = fragment.getTaskView(i);
            if (view != null) {
                view.setTask(brief);
                view.setLock(!info.isRedeemed(constellations[i]));
                view.setOnClickListener(fragment.getClickDispatcher());
            }
        }
        info.updateTaskIdList(ids);
        fragment.updateShareButtons();
    }
}
