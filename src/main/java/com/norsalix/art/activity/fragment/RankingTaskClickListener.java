package com.norsalix.art.activity.fragment;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdPlacementHelper;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The ranking page's task clicks (RankingFragment.taskClickListener): a picture's unlock is
 * kept under its id, the unlock ad's placement records each watched ad, and an unlocked picture
 * opens for painting from the ranking.
 */
public final class RankingTaskClickListener {
    public final RankingFragment fragment;

    public RankingTaskClickListener(RankingFragment fragment) {
        this.fragment = fragment;
    }

    /** The id an unlock of this picture is recorded under. */
    public String getTaskId(PaintingTaskBrief brief) {
        return brief.getId();
    }

    /** Records that the placement's unlock ad was watched. */
    public void updateUnlockState(String placementId, boolean force) {
        AdPlacementHelper.recordAdWatched(placementId);
    }

    /** Opens the unlocked picture for painting, while the page is still attached. */
    public static void unlockTask(RankingTaskClickListener listener, PaintingTaskBrief brief) {
        FragmentActivity activity = listener.fragment.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = PaintingTaskActivity.createIntent(activity, brief.getId(), "ranking");
        listener.fragment.startActivity(intent);
    }
}
