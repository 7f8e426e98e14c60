package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.View;

import com.norsalix.art.activity.DiamondRewardFinishActivity;

/**
 * Grows the reward screen's description, light and diamond from nothing to full size with the
 * animator's 0..1 value. The kind is the caller's case number; this listener has one case.
 */
public final class ZoomUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DiamondRewardFinishActivity activity;
    public final int kind;

    public ZoomUpdateListener(DiamondRewardFinishActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        for (View view : new View[]{activity.tvDescription, activity.ivAnimationLight, activity.ivAnimationDiamond}) {
            if (view != null) {
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        }
    }
}
