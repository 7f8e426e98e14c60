package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * Draws the app's watermark (its name, half transparent, in the bottom right corner) onto a
 * mutable picture before it is saved or shared.
 */
public final class WatermarkHelper {

    private WatermarkHelper() {
    }

    public static void drawWatermark(Context context, Bitmap bitmap) {
        if (bitmap == null || !bitmap.isMutable()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(128, 255, 255, 255));
        paint.setShadowLayer(2f, 1f, 1f, Color.argb(128, 0, 0, 0));
        paint.setTextSize(Math.max(12f, bitmap.getWidth() / 24f));
        paint.setTextAlign(Paint.Align.RIGHT);
        float margin = paint.getTextSize() / 2f;
        new Canvas(bitmap).drawText(context.getString(R.string.app_name), bitmap.getWidth() - margin,
                bitmap.getHeight() - margin, paint);
    }
}
