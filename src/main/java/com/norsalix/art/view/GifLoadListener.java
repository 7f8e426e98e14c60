/* Hides a list item's loading mark once its animated preview has loaded, or failed to load. */
package com.norsalix.art.view;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GifLoadListener implements RequestListener<GifDrawable> {
    private final View loadingView;

    public GifLoadListener(View loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        loadingView.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        loadingView.setVisibility(View.GONE);
        return false;
    }
}
