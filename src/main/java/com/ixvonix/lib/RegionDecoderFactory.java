package com.ixvonix.lib;

import android.graphics.BitmapRegionDecoder;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Opens region decoders over a finished picture, from its file or from its bytes; null when the
 * picture is missing or cannot be decoded.
 */
public final class RegionDecoderFactory {

    private RegionDecoderFactory() {
    }

    @Nullable
    public static BitmapRegionDecoder fromPath(@Nullable String path) {
        if (path == null) {
            return null;
        }
        try {
            return BitmapRegionDecoder.newInstance(path, false);
        } catch (IOException e) {
            return null;
        }
    }

    @Nullable
    public static BitmapRegionDecoder fromBytes(int length, byte[] bytes) {
        try {
            return BitmapRegionDecoder.newInstance(bytes, 0, length, false);
        } catch (IOException e) {
            return null;
        }
    }
}
