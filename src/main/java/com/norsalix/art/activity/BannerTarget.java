package com.norsalix.art.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Shows a theme's loaded banner in its detail page's banner view, unless the page is gone. */
public final class BannerTarget extends CustomTarget<Bitmap> {
    private final ThemeDetailActivity activity;

    public BannerTarget(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.ivBanner.setImageBitmap(resource);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
