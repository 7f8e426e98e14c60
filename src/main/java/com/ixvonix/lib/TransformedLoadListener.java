/*
 * Logs how each preview load ended under ImagePreviewFragment.TAG and returns false from both
 * callbacks, so Glide goes on to its target as it would with no listener.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.activity.fragment.ImagePreviewFragment;

/**
 * Logs how an image preview's load ended (under ImagePreviewFragment's tag); Glide then shows the
 * picture, or nothing when the load failed.
 */
public final class TransformedLoadListener implements RequestListener<Drawable> {
    private final ImagePreviewFragment fragment;

    public TransformedLoadListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The exception may be null, so its message is appended only when present; for example,
        // model "a.png" failing with "timeout" logs "preview load failed: a.png timeout".
        Logger2.warn(ImagePreviewFragment.TAG, "preview load failed: " + model + (e != null ? " " + e.getMessage() : ""));
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Marks a picture that arrived after the fragment was no longer added.
        Logger2.d(ImagePreviewFragment.TAG, "preview loaded: " + model + (fragment.isAdded() ? "" : " (fragment gone)"));
        return false;
    }
}
