/* Loads a picture by URL or path with Glide: into an image view, or as a view's background. A load is skipped when the view's screen is already gone. */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageLoader {
    private ImageLoader() {
    }

    private static boolean isAlive(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return !activity.isFinishing() && !activity.isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context != null;
    }

    /** Shows the picture at url in view; listener (may be null) hears how the load ended. */
    public static void loadImage(ImageView view, String url, RequestListener<Drawable> listener) {
        if (url == null || !isAlive(view.getContext())) {
            return;
        }
        Glide.with(view).load(url).listener(listener).into(view);
    }

    /** Sets the picture at url as view's background once it has loaded. */
    public static void loadBackground(View view, String url) {
        if (url == null || !isAlive(view.getContext())) {
            return;
        }
        Glide.with(view).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                getView().setBackground(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
            }
        });
    }
}
