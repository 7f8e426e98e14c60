package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.View;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;

/**
 * Scales the playing-time screen's double-reward button by the animator's value (1 to 1.1 and
 * back). The kind is the caller's case number; this listener has one case.
 */
public final class ButtonPulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PlayingTimeTaskFinishActivity activity;
    public final int kind;

    public ButtonPulseUpdateListener(PlayingTimeTaskFinishActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        View button = activity.clDoubleRewardBtn;
        if (button != null) {
            button.setScaleX(scale);
            button.setScaleY(scale);
        }
    }
}
