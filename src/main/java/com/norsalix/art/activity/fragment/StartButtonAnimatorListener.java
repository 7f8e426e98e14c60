package com.norsalix.art.activity.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Puts the princess event's start button back to full size when its pulse ends or is cancelled,
 * so a pulse cut short never leaves it shrunk.
 */
public final class StartButtonAnimatorListener extends AnimatorListenerAdapter {
    private final PrincessEventFragment fragment;

    public StartButtonAnimatorListener(PrincessEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View vgStart = fragment.vgStart;
        if (vgStart != null) {
            vgStart.setScaleX(1f);
            vgStart.setScaleY(1f);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        onAnimationEnd(animation);
    }
}
