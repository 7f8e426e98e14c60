/*
 * A listener for a rewarded ad that unlocks a ranking task. Every ad event is logged. onRewarded
 * sets the shared BooleanHolder, and onAdClosed acts on it. On close, the fragment's loading
 * indicator is hidden and the next unlock ad is requested. The task is unlocked and the unlock
 * recorded only if the holder is true, so an ad closed before the reward leaves the task locked.
 * The holder must start false for each ad.
 */
package com.norsalix.art.activity.fragment;


import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BooleanHolder;
import com.ixvonix.lib.HashUtils;
import com.ixvonix.lib.TaskUnlockRecorder;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class RewardedAdCallback implements AdManager.AdListener {
    public final RankingFragment rankingFragment;
    public final Activity activity;
    public final BooleanHolder rewardState;
    public final RankingTaskClickListener taskClickListener;
    public final PaintingTaskBrief brief;
    public final String placementId;

    public RewardedAdCallback(RankingFragment rankingFragment, FragmentActivity fragmentActivity, BooleanHolder booleanHolder, RankingTaskClickListener listener, PaintingTaskBrief paintingTaskBrief, String str) {
        this.rankingFragment = rankingFragment;
        this.activity = fragmentActivity;
        this.rewardState = booleanHolder;
        this.taskClickListener = listener;
        this.brief = paintingTaskBrief;
        this.placementId = str;
    }

    @Override
    public final void onAdClosed() {
        RankingFragment rankingFragment = this.rankingFragment;
        String str = RankingFragment.TAG;
        rankingFragment.showLoading(false);
        // The next ad is requested on every close, rewarded or not.
        AdManager.loadAd(AdManager.INSTANCE, this.activity, "unlock", PaintingTaskListFragment.unlockAdLocations);
        if (this.rewardState.value) {
            // The unlock is recorded with source ad under the task's id before the task itself is
            // unlocked.
            String taskId = this.taskClickListener.getTaskId(this.brief);
            TaskUnlockRecorder.recordUnlock(taskId, "ad");
            RankingTaskClickListener.unlockTask(this.taskClickListener, this.brief);
            Bundle bundle = HashUtils.bundleOf("adType", "admob");
            Analytics.Companion.logEvent(bundle, "RV_SpecialCard_Close_Rewarded");
        } else {
            Bundle bundle2 = HashUtils.bundleOf("adType", "admob");
            Analytics.Companion.logEvent(bundle2, "RV_SpecialCard_Close_No_Rewarded");
        }
    }

    @Override
    public final void onAdFailedToLoad(@Nullable String str) {
        // Load failures and successes share one event name and are told apart by the result
        // parameter.
        Bundle bundle = HashUtils.bundleOf("result", "fail");
        bundle.putString("adType", "admob");
        Analytics.Companion.logEvent(bundle, "RV_SpecialCard_Request");
    }

    @Override
    public final void onAdLoaded(@Nullable Object obj) {
        Bundle bundle = HashUtils.bundleOf("result", "success");
        bundle.putString("adType", "admob");
        Analytics.Companion.logEvent(bundle, "RV_SpecialCard_Request");
    }

    @Override
    public final void onRewarded(int i, @Nullable String str) {
        // Sets the flag that onAdClosed reads, so the task is unlocked only when this callback
        // arrives before the close.
        this.rewardState.value = true;
        this.taskClickListener.updateUnlockState(this.placementId, false);
        Bundle bundle = HashUtils.bundleOf("adType", "admob");
        Analytics.Companion.logEvent(bundle, "RV_SpecialCard_Finish");
    }

    @Override
    public final void onAdShown() {
        Bundle bundle = HashUtils.bundleOf("adType", "admob");
        Analytics.Companion.logEvent(bundle, "RV_SpecialCard_Show");
    }
}
