package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three concentric rings, each an arc whose sweep (in degrees) is its slot of angles; an animator
 * per ring writes the slot and calls invalidateView to redraw.
 */
public final class AnimatedRingView extends View {
    public final float[] angles = new float[3];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public AnimatedRingView(Context context) {
        this(context, null);
    }

    public AnimatedRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
    }

    public void invalidateView() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The outer ring is the first slot; each next ring sits two strokes further in.
        for (int i = 0; i < angles.length && radius > 0; i++) {
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawArc(oval, -90f, angles[i], false, paint);
            radius -= 2 * stroke;
        }
    }
}
