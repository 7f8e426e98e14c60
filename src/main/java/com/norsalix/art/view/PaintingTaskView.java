/* The picture of a painting task: a large image shown through a region decoder at the view's scale around its centre point (the visible part is decoded again off the main thread whenever the view asks), under a grey filter until its painting animation (a Lottie composition) has loaded. */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixvonix.lib.DispatchRunnable;
import com.ixvonix.lib.ScaledRegionDecoder;

import kotlin.Lazy;
import kotlin.LazyKt;

public class PaintingTaskView extends View {
    /** The grey filter over a picture whose animation has not loaded yet. */
    public static final Lazy<ColorFilter> COLOR_FILTER_DELEGATE = LazyKt.lazy(() -> {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        return new ColorMatrixColorFilter(matrix);
    });
    public static final int DEFAULT_STATE = 0;
    public ScaledRegionDecoder regionDecoder;
    /** The picture point at the view's centre. */
    public PointF centerPoint = new PointF();
    /** View pixels per picture pixel. */
    public float scale = 1f;
    public boolean compositionLoaded;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF drawRect = new RectF();

    public PaintingTaskView(Context context) {
        this(context, null);
    }

    public PaintingTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PointF getCenterPoint() {
        return centerPoint;
    }

    public float getScale() {
        return scale;
    }

    /** Shows the picture at path, fitted to the view and centred. */
    public void setImage(String path) {
        if (regionDecoder != null) {
            regionDecoder.recycle();
        }
        regionDecoder = new ScaledRegionDecoder(path);
        regionDecoder.onUpdated = this::invalidate;
        fit();
    }

    /** Zooms to scale around the picture point (x, y). */
    public void zoomTo(float scale, float x, float y) {
        this.scale = scale;
        centerPoint.set(x, y);
        post(new DispatchRunnable(this, 23));
    }

    private void fit() {
        if (regionDecoder == null || !regionDecoder.isReady() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int width = regionDecoder.getDecoder().getWidth();
        int height = regionDecoder.getDecoder().getHeight();
        zoomTo(Math.min(getWidth() / (float) width, getHeight() / (float) height), width / 2f, height / 2f);
    }

    public void onCompositionLoaded() {
        compositionLoaded = true;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (regionDecoder != null) {
            regionDecoder.recycle();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ScaledRegionDecoder decoder = regionDecoder;
        if (decoder == null || decoder.isRecycled() || decoder.scaledBitmap == null || decoder.scaledScale <= 0f) {
            return;
        }
        paint.setColorFilter(compositionLoaded ? null : COLOR_FILTER_DELEGATE.getValue());
        // The decoded part as ScaleProcessor cut it: the view's size in picture pixels around the
        // centre, clipped to the picture; placed back in view pixels at the decoded scale.
        float s = decoder.scaledScale;
        float halfWidth = Math.max(1, Math.round(getWidth() / s / 2f));
        float halfHeight = Math.max(1, Math.round(getHeight() / s / 2f));
        int pictureWidth = decoder.getDecoder().getWidth();
        int pictureHeight = decoder.getDecoder().getHeight();
        float x = Math.max(0, Math.min(pictureWidth, Math.round(decoder.scaledCenter.x)));
        float y = Math.max(0, Math.min(pictureHeight, Math.round(decoder.scaledCenter.y)));
        float left = Math.max(0, x - halfWidth);
        float top = Math.max(0, y - halfHeight);
        float right = Math.min(pictureWidth, x + halfWidth);
        float bottom = Math.min(pictureHeight, y + halfHeight);
        drawRect.set((left - x) * s + getWidth() / 2f, (top - y) * s + getHeight() / 2f,
                (right - x) * s + getWidth() / 2f, (bottom - y) * s + getHeight() / 2f);
        canvas.drawBitmap(decoder.scaledBitmap, null, drawRect, paint);
    }
}
