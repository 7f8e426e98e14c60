/*
 * Runnable that loads a preview image into one of two task views, sized to the view's width capped
 * at 512 px, with an aspect ratio chosen by scale. mode 0 targets a card view and any other value
 * a princess view. Each view gets its own listener, while both get the same transform. skipCache
 * turns off both memory and disk caching for the load.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norsalix.art.view.CardEventTaskView;
import com.norsalix.art.view.PrincessEventTaskView;

public final class PreviewImageLoader implements Runnable {

    public final ConstraintLayout view;
    public final int scale;
    public final String previewPath;
    public final boolean skipCache;
    public final int mode;

    /**
     * view must match mode, a CardEventTaskView for 0 and a PrincessEventTaskView otherwise, or
     * run fails on the cast.
     */
    public PreviewImageLoader( ConstraintLayout view, int scale, String previewPath,
            boolean skipCache, int mode) {
        this.mode = mode;
        this.view = view;
        this.scale = scale;
        this.previewPath = previewPath;
        this.skipCache = skipCache;
    }

    @Override
    public final void run() {
        // The height is the side times this ratio when scale is 1; for any other scale it equals
        // the side.
        float scaleRatio = 16f / 9;
        // preview side length, capped at 512 px
        int requireSide = 512;
        switch (mode) {
            case 0 -> {
                var thisRef = (CardEventTaskView) view;
                Intrinsics.checkNotNullParameter(thisRef, "this$0");
                Intrinsics.checkNotNullParameter(previewPath, "$previewPath");
                // Nothing is loaded when the view's context is no longer valid according to
                // ViewUtils.
                if (ViewUtils.isContextValid(thisRef.previewView.getContext())) {
                    // A zero width, before layout, keeps the 512 default.
                    if (thisRef.previewView.getWidth() > 0) {
                        requireSide = Math.min(thisRef.previewView.getWidth(), 512);
                    }
                    // Example: width 360 with scale 1 gives a height of 360 × 16/9 = 640, while
                    // scale 2 gives a 360 × 360 square.
                    int requireHeight = (int) (requireSide * (scale != 1 ? 1f : scaleRatio));
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) BufferPool.load(
                                    thisRef.previewView,
                                    previewPath)
                            .transform(new ImageTransform()))
                            .addListener(new CardPreviewListener(thisRef))
                            .skipMemoryCache(skipCache))
                            .diskCacheStrategy(skipCache ? DiskCacheStrategy.NONE :
                                    DiskCacheStrategy.AUTOMATIC))
                            .override(requireSide, requireHeight))
                            .into(thisRef.previewView);
                }
            }
            // Every mode other than 0 lands here.
            default -> {
                var princess = (PrincessEventTaskView) view;
                Intrinsics.checkNotNullParameter(princess, "this$0");
                Intrinsics.checkNotNullParameter(previewPath, "$previewPath");
                if (ViewUtils.isContextValid(princess.previewView.getContext())) {
                    if (princess.previewView.getWidth() > 0) {
                        requireSide = Math.min(princess.previewView.getWidth(), 512);
                    }
                    // Same sizing as above; for example, width 720 is capped to 512, and scale 1
                    // then gives 910 after truncating 910.2.
                    int requireHeight = (int) (requireSide * (scale != 1 ? 1f : scaleRatio));
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) BufferPool.load(
                                    princess.previewView,
                                    previewPath)
                            .transform(new ImageTransform()))
                            .addListener(new PrincessPreviewListener(princess))
                            .skipMemoryCache(skipCache))
                            .diskCacheStrategy(skipCache ? DiskCacheStrategy.NONE :
                                    DiskCacheStrategy.AUTOMATIC))
                            .override(requireSide, requireHeight))
                            .into(princess.previewView);
                }
            }
        }
    }
}
