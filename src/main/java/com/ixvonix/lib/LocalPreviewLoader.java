/*
 * run first checks that the preview's context is still valid. It then loads the file at path
 * through BufferPool with the memory and disk caches off, sized to the view. A request listener
 * calls hideLoading whether the load succeeds or fails.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.view.ItemLoadingView;
import com.norsalix.art.view.SearchResultAdapter;

/**
 * Loads a search row's local picture (the task's saved preview or contour, kind 18) afresh, past
 * Glide's caches, since painting changes it; the row's loading mark goes when it is shown.
 */
public final class LocalPreviewLoader implements Runnable {
    private final int kind;
    private final SearchResultAdapter.PaintingTaskHolder holder;
    private final String path;

    public LocalPreviewLoader(int kind, SearchResultAdapter.PaintingTaskHolder holder, String path) {
        this.kind = kind;
        this.holder = holder;
        this.path = path;
    }

    @Override
    public void run() {
        AppCompatImageView preview = holder.previewImage;
        // When the context is reported invalid, run returns before any load and the loading mark
        // stays as it is.
        if (!ViewUtils.isContextValid(preview.getContext())) {
            return;
        }
        // The square edge is the view's width capped at 512, or 512 before layout, when the width
        // is 0. For example, a 300 px view asks for 300x300 and a 1080 px view asks for 512x512.
        int side = preview.getWidth() > 0 ? Math.min(preview.getWidth(), 512) : 512;
        BufferPool.load(preview, path)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Hiding on failure too means a missing or unreadable file does not leave
                        // the mark showing. Returning false keeps Glide's normal failure handling.
                        hideLoading();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        hideLoading();
                        return false;
                    }
                })
                .override(side, side)
                .into(preview);
    }

    private void hideLoading() {
        // The holder may return no loading view, and then nothing is hidden.
        ItemLoadingView loading = holder.getLoadingView();
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }
}
