package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.View;

import com.norsalix.art.activity.fragment.PrincessEventFragment;

/**
 * Applies a running pulse animation's value as the scale of the princess event's start button
 * (kind 5), so the button shrinks and grows with the keyframes.
 */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public AnimatorUpdateHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        PrincessEventFragment fragment = (PrincessEventFragment) this.target;
        View vgStart = fragment.vgStart;
        // The animator is built lazily after the views are bound; a torn-down view is skipped.
        if (vgStart == null) {
            return;
        }
        float scale = (Float) animation.getAnimatedValue();
        vgStart.setScaleX(scale);
        vgStart.setScaleY(scale);
    }
}
