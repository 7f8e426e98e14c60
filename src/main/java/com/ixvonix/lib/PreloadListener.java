/*
 * Connects one Glide request for a Drawable to a PreloadCallback. A failed load reports false and
 * a ready resource reports true, and either report counts the batch's shared latch down.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hands the outcome of one Glide image preload to its PreloadCallback.
 */
public final class PreloadListener implements RequestListener<Drawable> {

    public final PreloadCallback callback;

    public PreloadListener(PreloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        callback.invoke(false);
        // Returning false lets Glide go on with its usual failure handling for the target; this
        // listener only records the outcome.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        callback.invoke(true);
        // Returning false lets Glide still deliver the resource to the target as usual.
        return false;
    }
}
