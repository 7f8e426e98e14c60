/*
 * Animation listener whose start, end and repeat callbacks do nothing, for places that require an
 * Animation.AnimationListener but need no reaction to any animation event.
 */
package com.ixvonix.lib;

import android.view.animation.Animation;

import org.jetbrains.annotations.Nullable;

public final class EmptyAnimationListener implements Animation.AnimationListener {
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(@Nullable Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(@Nullable Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(@Nullable Animation animation) {
    }
}
