package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A loading mark of three dots in a row, each drawn with the alpha (0 to 255) in its slot of values;
 * an animator per dot writes the slot and calls refresh to redraw.
 */
public final class LoadingView2 extends View {
    public final int[] values = {255, 255, 255};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoadingView2(Context context) {
        this(context, null);
    }

    public LoadingView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
    }

    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each dot takes a third of the width; its diameter is the smaller of that and the height,
        // less a small gap.
        float cell = getWidth() / (float) values.length;
        float radius = Math.min(cell, getHeight()) / 2f * 0.8f;
        if (radius <= 0) {
            return;
        }
        for (int i = 0; i < values.length; i++) {
            paint.setAlpha(values[i]);
            canvas.drawCircle(cell * i + cell / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
