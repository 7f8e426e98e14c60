package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.DiamondRewardFinishActivity;
import com.norsalix.art.activity.ThemeDetailActivity;

/**
 * Reward observers, picked by kind: on the theme page the held hints changed (0) or whether the
 * theme's rewards can be claimed (1, a Boolean), and the rewards are drawn again; on the diamond
 * reward screen (3) the held diamonds are shown.
 */
public final class RewardObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public RewardObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                ThemeDetailActivity activity = (ThemeDetailActivity) target;
                activity.bindRewards(activity.rewards, activity.isRewardAvailable);
                return;
            }
            case 1: {
                ThemeDetailActivity activity = (ThemeDetailActivity) target;
                activity.isRewardAvailable = Boolean.TRUE.equals(value);
                activity.bindRewards(activity.rewards, activity.isRewardAvailable);
                return;
            }
            default: {
                DiamondRewardFinishActivity activity = (DiamondRewardFinishActivity) target;
                if (activity.tvDiamondCount != null) {
                    activity.tvDiamondCount.setText(String.valueOf(value == null ? 0 : value));
                }
                return;
            }
        }
    }
}
