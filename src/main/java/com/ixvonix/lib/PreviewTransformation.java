/*
 * A Glide bitmap transformation that resizes with filtering off (nearest-neighbour sampling). It
 * identifies itself by a fixed class-name key so that Glide can cache and compare its results.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Scales a painting preview to the size shown without filtering, so its pixels stay sharp
 * squares instead of blurring.
 */
public final class PreviewTransformation extends BitmapTransformation {

    /**
     * Bytes fed into Glide's disk cache key; they must stay the same for cached transformed images
     * to be reused.
     */
    private static final byte[] ID = "com.ixvonix.lib.PreviewTransformation".getBytes(StandardCharsets.UTF_8);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // When the bitmap is already the target size it is returned as is, with no new bitmap
        // made.
        if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
            return toTransform;
        }
        return Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, false);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }

    @Override
    public boolean equals(Object other) {
        // Instances hold no state, so any two are equal, and hashCode agrees by hashing the class
        // name.
        return other instanceof PreviewTransformation;
    }

    @Override
    public int hashCode() {
        return PreviewTransformation.class.getName().hashCode();
    }
}
