/*
 * Reward ad callback that acts only when the rewarded flag was set at creation: a failure shows a
 * toast, and a reward is passed on to the fragment.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.activity.fragment.RewardFragment;

import org.jetbrains.annotations.Nullable;

public final class RewardAdCallback2 extends RewardAdManager.Callback {
    public final boolean rewarded;
    public final RewardFragment fragment;
    public final FragmentActivity activity;

    public RewardAdCallback2(boolean rewarded, RewardFragment rewardFragment,
            FragmentActivity fragmentActivity) {
        this.rewarded = rewarded;
        this.fragment = rewardFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onFailed(@Nullable String s) {
        // With rewarded false, both callbacks do nothing; the failure message s is never shown.
        if (this.rewarded) {
            ToastHelper.Companion.makeText(this.activity, R.string.toast_message_reward_fail, 0).show();
        }
    }

    @Override
    public final void onRewarded(@Nullable Object o) {
        if (this.rewarded) {
            // The reward payload o is not used; only the fragment is notified.
            RewardFragment.onRewardEarned(this.fragment);
        }
    }
}
