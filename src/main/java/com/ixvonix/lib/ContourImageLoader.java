package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads a task row's local picture (its saved preview or contour). A task in progress changes
 * that file as it is painted, so its picture is read afresh, past Glide's caches.
 */
public final class ContourImageLoader implements Runnable {
    private final ExhibitionAdapter.BriefViewHolder holder;
    private final String path;
    private final boolean inProgress;

    public ContourImageLoader(ExhibitionAdapter.BriefViewHolder holder, String path, boolean inProgress) {
        this.holder = holder;
        this.path = path;
        this.inProgress = inProgress;
    }

    @Override
    public void run() {
        AppCompatImageView preview = holder.getPreviewView();
        if (!ViewUtils.isContextValid(preview.getContext())) {
            return;
        }
        int side = preview.getWidth() > 0 ? Math.min(preview.getWidth(), 512) : 512;
        BufferPool.load(preview, path)
                .skipMemoryCache(inProgress)
                .diskCacheStrategy(inProgress ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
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
        View loading = holder.getLoadingView();
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }
}
