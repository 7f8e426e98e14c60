/*
 * Image request listener that hides a banner holder's loading view once the image is ready,
 * leaving all other handling to the image library.
 */
package com.ixvonix.lib;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class ImageLoadListener implements RequestListener {

    public final BannerAdapter.BannerViewHolder holder;

    public ImageLoadListener(BannerAdapter.BannerViewHolder itemViewHolder) {
        this.holder = itemViewHolder;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {

        // The view is hidden on success only, so a failed load keeps the loading view visible.
        holder.getLoadingView().setVisibility(View.GONE);
        // Returning false lets the library go on to set the resource on the target itself.
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException glideException, @Nullable Object obj, @Nullable Target target, boolean z) {
        // False keeps the library's default failure handling for the target.
        return false;
    }
}
