package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

/**
 * Decodes the part of a large picture a painting view shows, at the view's scale: the latest
 * decoded part (its bitmap, the picture point at its centre and the scale) is kept for drawing;
 * scaleDisposable is the decode under way, disposed when a newer one starts.
 */
public final class ScaledRegionDecoder {
    @Nullable
    private BitmapRegionDecoder decoder;
    @Nullable
    public Disposable scaleDisposable;
    @Nullable
    public Bitmap scaledBitmap;
    public final PointF scaledCenter = new PointF();
    public float scaledScale;
    /** Run on the main thread when a newly decoded part is kept (the view redraws). */
    @Nullable
    public Runnable onUpdated;

    public ScaledRegionDecoder(String path) {
        try {
            decoder = BitmapRegionDecoder.newInstance(path, false);
        } catch (IOException e) {
            decoder = null;
        }
    }

    @Nullable
    public BitmapRegionDecoder getDecoder() {
        return decoder;
    }

    public synchronized boolean isRecycled() {
        return decoder == null || decoder.isRecycled();
    }

    public synchronized boolean isReady() {
        return decoder != null && !decoder.isRecycled() && decoder.getWidth() > 0 && decoder.getHeight() > 0;
    }

    public synchronized void recycle() {
        if (scaleDisposable != null) {
            scaleDisposable.dispose();
        }
        if (decoder != null) {
            decoder.recycle();
        }
    }
}
