package com.ixvonix.lib;

import android.animation.ValueAnimator;

import com.norsalix.art.activity.DiamondRewardFinishActivity;

/**
 * Shakes the reward screen's gift: it tilts up to 10 degrees with the animator's value (which
 * swings 0..1..0). The kind is the caller's case number; this listener has one case.
 */
public final class RewardUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DiamondRewardFinishActivity activity;
    public final int kind;

    public RewardUpdateListener(DiamondRewardFinishActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (activity.ivAnimationGift != null) {
            activity.ivAnimationGift.setRotation(10f * (Float) animation.getAnimatedValue());
        }
    }
}
