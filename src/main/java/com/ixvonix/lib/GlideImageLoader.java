/*
 * Loads an image from a URI string into the preview fragment's image view with Glide once run is
 * called, requesting a square size derived from the view's width. The flag captured at
 * construction decides whether an ImageTransform is applied, and either way
 * TransformedLoadListener is attached before the size override.
 */
package com.ixvonix.lib;

import android.app.Activity;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norsalix.art.activity.fragment.ImagePreviewFragment;

public final class GlideImageLoader implements Runnable {
    public final ImagePreviewFragment fragment;
    /**
     * When true, run adds an ImageTransform to the request.
     */
    public final boolean applyTransform;
    public final Activity parentActivity;
    public final String uri;

    /**
     * Stores the arguments only; nothing loads until run is called.
     */
    public GlideImageLoader(Activity activity, ImagePreviewFragment fragment, String str, boolean z) {
        this.fragment = fragment;
        this.applyTransform = z;
        this.parentActivity = activity;
        this.uri = str;
    }

    @Override
    public final void run() {
        ImagePreviewFragment fragment = this.fragment;
        String tag = ImagePreviewFragment.TAG;
        AppCompatImageView imageView = fragment.imageView;
        // The view is read from the fragment at run time; if it is still null, nothing is loaded.
        if (imageView != null) {
            int width = imageView.getWidth();
            // Requested size is the view width, capped at 512 pixels, and square.
            int size = 512;
            // A width of 0, as before layout, keeps 512; e.g. width 300 gives 300 and width 1080
            // gives 512.
            if (width > 0) {
                size = Math.min(imageView.getWidth(), 512);
            }
            int height = (int) (size * 1.0F);
            // Both paths report to the fragment through TransformedLoadListener.
            if (this.applyTransform) {
                ((RequestBuilder) ((RequestBuilder) Glide.with(this.parentActivity).load(this.uri).transform(new ImageTransform())).addListener(new TransformedLoadListener(fragment)).override(size, height)).into(imageView);
            } else {
                ((RequestBuilder) Glide.with(this.parentActivity).load(this.uri).addListener(new TransformedLoadListener(fragment)).override(size, height)).into(imageView);
            }
        }
    }
}
