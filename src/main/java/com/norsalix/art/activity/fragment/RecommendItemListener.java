package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.ExhibitionAdapter;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Task taps of the task detail dialog's recommend list: a tapped task opens through the dialog
 * (painting screen, jigsaw or flavor starter).
 */
public final class RecommendItemListener implements ExhibitionAdapter.TaskActionCallback {
    private final TaskDetailFragment fragment;

    public RecommendItemListener(TaskDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTaskChecked(PaintingTaskBrief brief, boolean isClicked) {
        if (brief != null && isClicked) {
            fragment.openRecommendTask(brief);
        }
    }
}
