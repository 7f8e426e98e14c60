package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows a loaded reward icon in its image view, dimmed (half transparent) while the reward
 * cannot be claimed.
 */
public final class IconTarget extends CustomTarget<Bitmap> {
    private final ImageView icon;
    private final boolean enabled;

    public IconTarget(ImageView icon, boolean enabled) {
        this.icon = icon;
        this.enabled = enabled;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        icon.setImageBitmap(resource);
        icon.setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        icon.setImageDrawable(placeholder);
    }
}
