package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.jetbrains.annotations.Nullable;

/**
 * The outcome of the ad that unlocks an event picture. On the puzzle page (a rewarded ad) the
 * reward records the unlock and opens the picture, and a failed ad tells the user. On the
 * constellations page (an interstitial) the picture opens once the ad closed or failed. The page's
 * loading view goes either way.
 */
public final class AdUnlockCallback implements AdManager.AdListener {
    @Nullable
    private final PuzzleEventActivity puzzleActivity;
    @Nullable
    private final ConstellationsFragment constellationsFragment;
    @Nullable
    private final FragmentActivity activity;
    private final PaintingTaskBrief brief;

    public AdUnlockCallback(PuzzleEventActivity activity, PaintingTaskBrief brief) {
        this.puzzleActivity = activity;
        this.constellationsFragment = null;
        this.activity = activity;
        this.brief = brief;
    }

    public AdUnlockCallback(ConstellationsFragment fragment, FragmentActivity activity, PaintingTaskBrief brief) {
        this.puzzleActivity = null;
        this.constellationsFragment = fragment;
        this.activity = activity;
        this.brief = brief;
    }

    private void hideLoading() {
        if (puzzleActivity != null && puzzleActivity.loadingView != null) {
            puzzleActivity.loadingView.setVisibility(View.GONE);
        }
        if (constellationsFragment != null) {
            constellationsFragment.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRewarded(int amount, @Nullable String type) {
        if (puzzleActivity == null) {
            return;
        }
        hideLoading();
        TaskUnlockRecorder.recordUnlock(brief.getId(), "ad");
        puzzleActivity.startTaskActivity(brief);
    }

    /** The constellations page's interstitial arrived: it is shown at once (onAdClosed follows). */
    @Override
    public void onAdLoaded(@Nullable Object ad) {
        if (constellationsFragment != null && activity != null) {
            constellationsFragment.getInterstitialLoader().show(activity, (AdManager.AdListener) this);
        }
    }

    @Override
    public void onAdClosed() {
        hideLoading();
        if (constellationsFragment != null) {
            constellationsFragment.openPaintingTask(brief);
        }
    }

    @Override
    public void onAdFailedToLoad(@Nullable String error) {
        hideLoading();
        if (constellationsFragment != null) {
            constellationsFragment.openPaintingTask(brief);
        } else if (activity != null && !activity.isFinishing()) {
            ToastHelper.makeText(activity, R.string.not_load_reward_ad_tips, 0).show();
        }
    }
}
