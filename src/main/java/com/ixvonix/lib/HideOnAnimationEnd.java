/*
 * Sets the given view to GONE when an animation ends, which removes it from layout. Start and
 * repeat events do nothing, so a repeating animation hides the view only at its final end.
 */
package com.ixvonix.lib;

import android.view.View;
import android.view.animation.Animation;

import org.jetbrains.annotations.Nullable;

public final class HideOnAnimationEnd implements Animation.AnimationListener {
    public final View view;

    @Override
    public final void onAnimationStart(@Nullable Animation animation) {
    }

    @Override
    public final void onAnimationEnd(@Nullable Animation animation) {
        this.view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(@Nullable Animation animation) {
    }

    public HideOnAnimationEnd(View view) {
        this.view = view;
    }
}
