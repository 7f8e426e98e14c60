package com.ixvonix.lib;

import android.graphics.BitmapRegionDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsalix.art.model.PaintingTask;

/**
 * The region decoders a painting task draws its finished picture through (two, so two regions can
 * decode at once), with the picture size each one reports.
 */
public final class RegionDecoderState {

    /** The picture size a decoder reports. */
    public static final class RegionInfo {
        public final int width;
        public final int height;

        public RegionInfo(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    @NonNull
    public final PaintingTask task;
    @Nullable
    public BitmapRegionDecoder primaryDecoder;
    @Nullable
    public BitmapRegionDecoder secondaryDecoder;
    @Nullable
    public RegionInfo primaryInfo;
    @Nullable
    public RegionInfo secondaryInfo;

    public RegionDecoderState(@NonNull PaintingTask task) {
        this.task = task;
    }

    @Nullable
    public RegionInfo buildPrimaryInfo() {
        return infoOf(primaryDecoder);
    }

    @Nullable
    public RegionInfo buildSecondaryInfo() {
        return infoOf(secondaryDecoder);
    }

    @Nullable
    private static RegionInfo infoOf(@Nullable BitmapRegionDecoder decoder) {
        return decoder == null ? null : new RegionInfo(decoder.getWidth(), decoder.getHeight());
    }
}
