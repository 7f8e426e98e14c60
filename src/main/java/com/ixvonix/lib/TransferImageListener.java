/*
 * Both callbacks hide the transfer row's animation view, read through the holder's getter, and
 * return false, so Glide still delivers the picture or its failure to the target.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Hides an app-transfer row's loading animation once its picture has loaded or failed. */
public final class TransferImageListener implements RequestListener<Drawable> {
    private final ExhibitionAdapter.TransferViewHolder holder;

    public TransferImageListener(ExhibitionAdapter.TransferViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Hiding on failure as well keeps the animation from staying on a row whose picture never
        // came.
        holder.getAnimationView().setVisibility(View.GONE);
        // False leaves the target's own error handling to Glide.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.getAnimationView().setVisibility(View.GONE);
        return false;
    }
}
