package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.View;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;

/**
 * Moves the playing-time screen's "+n" diamond notice up by 80 dp while it fades out, following
 * the animator's 0..1 value. The kind is the caller's case number; this listener has one case.
 */
public final class NotifyAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PlayingTimeTaskFinishActivity activity;
    public final int kind;

    public NotifyAnimUpdateListener(PlayingTimeTaskFinishActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        View notice = activity.tvDiamondRewardNotifyView;
        if (notice != null) {
            notice.setTranslationY(-DensityUtils.dpToPx(80f) * progress);
            notice.setAlpha(1f - progress);
        }
    }
}
