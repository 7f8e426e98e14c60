package com.norsalix.art.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * Puts the card event's start button (cl_floating_button_center) back to full size when its
 * pulse ends or is cancelled, so a pulse cut short never leaves it shrunk.
 */
public final class StartButtonAnimatorListener extends AnimatorListenerAdapter {
    private final Activity activity;

    public StartButtonAnimatorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View vgStart = activity.findViewById(R.id.cl_floating_button_center);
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
