/*
 * Loads one row's preview into its image view when run, sizing the request from the view's
 * laid-out width. The request listener's two callbacks both hide the row's loading view. Only a
 * successful load also records the row's current adapter position in the set the caller passed in,
 * which stays shared across rows.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Set;

/**
 * Loads a task row's preview (posted, so the row has its size). Wallpaper previews are 9:16, the
 * others square. When the picture is shown the loading mark goes and the row's position joins
 * the set of rows whose press plays the scale feedback.
 */
public final class BriefImageLoader implements Runnable {
    private final ExhibitionAdapter.BriefViewHolder holder;
    private final boolean wallpaper;
    private final String path;
    private final Set<Integer> loadedPositions;

    public BriefImageLoader(ExhibitionAdapter.BriefViewHolder holder, boolean wallpaper, String path, Set<Integer> loadedPositions) {
        this.holder = holder;
        this.wallpaper = wallpaper;
        this.path = path;
        this.loadedPositions = loadedPositions;
    }

    @Override
    public void run() {
        AppCompatImageView preview = holder.getPreviewView();
        // When the preview's context is no longer valid the run does nothing: no request starts
        // and the loading view stays shown.
        if (!ViewUtils.isContextValid(preview.getContext())) {
            return;
        }
        // Before layout the width is 0, so 512 is used, and wider views are capped at 512; for
        // example 1080 gives 512 and 300 gives 300.
        int width = preview.getWidth() > 0 ? Math.min(preview.getWidth(), 512) : 512;
        // Integer division: for a wallpaper, width 300 gives 4800 / 9 = 533 and width 512 gives
        // 910.
        int height = wallpaper ? width * 16 / 9 : width;
        BufferPool.load(preview, path)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        hideLoading();
                        // Returning false lets Glide still hand the failure to the target as
                        // usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        hideLoading();
                        // The holder may have been unbound or its item removed while loading,
                        // giving NO_POSITION; then nothing is recorded.
                        int position = holder.getBindingAdapterPosition();
                        if (loadedPositions != null && position != RecyclerView.NO_POSITION) {
                            loadedPositions.add(position);
                        }
                        return false;
                    }
                })
                .override(width, height)
                .into(preview);
    }

    private void hideLoading() {
        // Some rows may have no loading view, hence the null check.
        View loading = holder.getLoadingView();
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }
}
