package com.ixvonix.lib;

import android.animation.ValueAnimator;

import com.norsalix.art.activity.FeedbackActivity;

/**
 * Animation frames picked by kind. Kind 3: the feedback page's coin notice floats up and fades
 * out as the animation runs (fraction 0 to 1).
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public AnimatorUpdateDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            default: {
                FeedbackActivity activity = (FeedbackActivity) target;
                float fraction = (Float) animation.getAnimatedValue();
                activity.tvRewardTotalCoinCount.setAlpha(1f - fraction);
                activity.tvRewardTotalCoinCount.setTranslationY(-DensityUtils.dpToPx(40f) * fraction);
                return;
            }
        }
    }
}
