package com.ixvonix.lib;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

/**
 * Keeps a decoded part of the picture, with the centre and scale it was decoded for, for the
 * painting view to draw.
 */
public final class ConsumerCallback implements Consumer<Bitmap> {
    public final ScaledRegionDecoder decoder;
    public final float centerX;
    public final float centerY;
    public final float scale;

    public ConsumerCallback(ScaledRegionDecoder decoder, float centerX, float centerY, float scale) {
        this.decoder = decoder;
        this.centerX = centerX;
        this.centerY = centerY;
        this.scale = scale;
    }

    @Override
    public void accept(Bitmap bitmap) {
        decoder.scaledBitmap = bitmap;
        decoder.scaledCenter.set(centerX, centerY);
        decoder.scaledScale = scale;
        if (decoder.onUpdated != null) {
            decoder.onUpdated.run();
        }
    }
}
