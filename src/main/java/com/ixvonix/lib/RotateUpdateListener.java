package com.ixvonix.lib;

import android.animation.ValueAnimator;

import com.norsalix.art.activity.DiamondRewardFinishActivity;

/**
 * Turns the reward screen's light a full circle over the animator's 0..1 value. The kind is the
 * caller's case number; this listener has one case.
 */
public final class RotateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DiamondRewardFinishActivity activity;
    public final int kind;

    public RotateUpdateListener(DiamondRewardFinishActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (activity.ivAnimationLight != null) {
            activity.ivAnimationLight.setRotation(360f * (Float) animation.getAnimatedValue());
        }
    }
}
