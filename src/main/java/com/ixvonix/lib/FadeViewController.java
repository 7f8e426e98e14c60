package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Fades a layered stack of up to three views (a background, a foreground and an overlay; any may be
 * absent). applyProgress cross-fades it: as progress goes from 0 to 1 the foreground comes in while
 * the background and the overlay go out.
 */
public final class FadeViewController {
    @Nullable
    public final View backgroundView;
    @Nullable
    public final View foregroundView;
    @Nullable
    public final View overlayView;

    public FadeViewController(@Nullable View backgroundView, @Nullable View foregroundView, @Nullable View overlayView) {
        this.backgroundView = backgroundView;
        this.foregroundView = foregroundView;
        this.overlayView = overlayView;
    }

    public void applyProgress(float progress) {
        if (backgroundView != null) {
            backgroundView.setAlpha(1f - progress);
        }
        if (foregroundView != null) {
            foregroundView.setAlpha(progress);
        }
        if (overlayView != null) {
            overlayView.setAlpha(1f - progress);
        }
    }
}
