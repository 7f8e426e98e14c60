/*
 * Glide calls this listener on both outcomes, and each one hides the view. Both return false, so
 * Glide still applies the drawable or its own failure handling to the target. The listener only
 * changes the loading view.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides a preview's loading view once Glide has loaded the preview or given up on it.
 */
public final class LoadingViewListener implements RequestListener<Drawable> {

    /**
     * When this is null, hide does nothing.
     */
    @Nullable
    public final View loadingView;

    public LoadingViewListener(@Nullable View loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        hide();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        hide();
        return false;
    }

    /**
     * GONE, rather than INVISIBLE, also frees the view's layout space.
     */
    private void hide() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
