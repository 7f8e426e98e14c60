/*
 * Runs on a background thread and turns the latest scale and centre into a bitmap. It locks the
 * shared ScaledRegionDecoder so its recycle() cannot free the region decoder mid-decode. It then
 * crops a rectangle around the centre and picks a power-of-two sample size.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import java.util.concurrent.Callable;

/**
 * Decodes, off the main thread, the part of the picture a view of viewWidth x viewHeight shows at
 * scale around the picture point (centerX, centerY), sampled down as far as the scale allows.
 */
public final class ScaleProcessor implements Callable<Bitmap> {
    public final ScaledRegionDecoder decoder;
    public final float scale;
    public final float centerX;
    public final int viewWidth;
    public final float centerY;
    public final int viewHeight;

    public ScaleProcessor(ScaledRegionDecoder decoder, float scale, float centerX, int viewWidth, float centerY, int viewHeight) {
        this.decoder = decoder;
        this.scale = scale;
        this.centerX = centerX;
        this.viewWidth = viewWidth;
        this.centerY = centerY;
        this.viewHeight = viewHeight;
    }

    @Override
    public Bitmap call() {
        // This is the same monitor that ScaledRegionDecoder's synchronized methods use, so
        // recycle() waits until this decode ends.
        synchronized (decoder) {
            BitmapRegionDecoder region = decoder.getDecoder();
            // A scale of zero or less would make the half sizes below meaningless, so it gets the
            // same 1x1 placeholder.
            if (region == null || region.isRecycled() || scale <= 0f) {
                // Recycled meanwhile: nothing to show.
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }
            // Half the view size in picture pixels, at least 1: a 1080-wide view at scale 2 gives
            // 1080 / 2 / 2 = 270, so the part is 540 pixels wide.
            int halfWidth = Math.max(1, Math.round(viewWidth / scale / 2f));
            int halfHeight = Math.max(1, Math.round(viewHeight / scale / 2f));
            // Only the centre is clamped here; a rectangle reaching past the picture's edges is
            // trimmed by intersect.
            int x = Math.max(0, Math.min(region.getWidth(), Math.round(centerX)));
            int y = Math.max(0, Math.min(region.getHeight(), Math.round(centerY)));
            Rect rect = new Rect(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
            rect.intersect(0, 0, region.getWidth(), region.getHeight());
            BitmapFactory.Options options = new BitmapFactory.Options();
            int sample = 1;
            // Doubles the sample while a twice-as-coarse decode still keeps one source pixel per
            // view pixel: scale 0.3 gives 0.6 then 1.2, stopping at 2; scale 0.25 stops at 4.
            while (scale * sample * 2 <= 1f) {
                sample *= 2;
            }
            options.inSampleSize = sample;
            return region.decodeRegion(rect, options);
        }
    }
}
