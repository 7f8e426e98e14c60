/*
 * Callback that receives a frame's presentation and release times, its track format and an
 * optional MediaFormat.
 */
package com.ixvonix.lib;

import android.media.MediaFormat;

import androidx.annotation.Nullable;

public interface FrameMetadataListener {
    void onFrameMetadata(long presentationTime, long releaseTime, TrackFormat format, @Nullable MediaFormat mediaFormat);
}
