package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdCallbacks;
import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.TaskUnlockRecorder;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

/**
 * The task list's task clicks (used by TaskClickHandler, the unlock dialog's listener): an
 * unlocked task opens for painting; a locked one is unlocked by the rewarded or the interstitial
 * unlock ad (or diamonds), recorded under its id, and then opens.
 */
public final class PaintingTaskClickListener {
    public final PaintingTaskListFragment fragment;

    public PaintingTaskClickListener(PaintingTaskListFragment fragment) {
        this.fragment = fragment;
    }

    /** The id a task's unlock is recorded under. */
    public String getTaskKey(PaintingTaskBrief brief) {
        return brief.getId();
    }

    public boolean isInterstitialLoaded() {
        return fragment.interstitialAdLoader.isLoaded();
    }

    /** Opens the task for painting, while the list is attached. */
    public void openTask(PaintingTaskBrief brief, boolean unlocked) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            fragment.startActivity(PaintingTaskActivity.createIntent(activity, brief.getId(), unlocked ? "unlock" : "list"));
        }
    }

    /**
     * Records the task as unlocked and, when asked, redraws the list's rows. It opens nothing: the
     * unlock dialog opens a task paid with diamonds once its closing animation ends.
     */
    public void unlockTask(PaintingTaskBrief brief, boolean refresh) {
        TaskUnlockRecorder.recordUnlock(getTaskKey(brief), "ad");
        if (refresh) {
            fragment.mPaintingTaskAdapter.notifyDataSetChanged();
        }
    }

    /** Unlocks the task and opens it for painting. */
    public void unlockAndOpen(PaintingTaskBrief brief) {
        unlockTask(brief, true);
        openTask(brief, true);
    }

    /** Shows the rewarded (true) or the interstitial (false) unlock ad; the task unlocks when it pays out or closes. */
    public void unlockWithAd(final PaintingTaskBrief brief, boolean rewarded) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (rewarded) {
            fragment.rewardedAdLoader.show(activity, new AdCallbacks.AdListener() {
                private boolean earned;

                @Override
                public void onRewarded(int amount, @Nullable String type) {
                    earned = true;
                }

                @Override
                public void onDismissed() {
                    if (earned) {
                        unlockAndOpen(brief);
                    }
                }
            });
        } else {
            fragment.interstitialAdLoader.show(activity, new AdManager.AdListener() {
                @Override
                public void onAdClosed() {
                    unlockAndOpen(brief);
                }
            });
        }
    }
}
