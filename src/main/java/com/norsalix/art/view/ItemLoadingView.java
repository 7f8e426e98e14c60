/* A small loading mark over a list item's picture while it loads: a quarter arc that turns round while the view is shown. */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ItemLoadingView extends View {
    private static final long TURN_MS = 1000L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private long startTime = -1L;

    public ItemLoadingView(Context context) {
        this(context, null);
    }

    public ItemLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
    }

    /** The arc's start angle at this time: one full turn per second from when it was first drawn. */
    float angleAt(long now) {
        if (startTime < 0) {
            startTime = now;
        }
        return ((now - startTime) % TURN_MS) * 360f / TURN_MS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        if (size <= 0) {
            return;
        }
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        canvas.drawArc(oval, angleAt(getDrawingTime()), 90f, false, paint);
        if (getVisibility() == View.VISIBLE) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            startTime = -1L;
            invalidate();
        }
    }
}
