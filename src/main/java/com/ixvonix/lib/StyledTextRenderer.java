/*
 * Draws prepared text in one of two ways: as two StaticLayouts with an optional background box and
 * an outline or shadow effect, or as a ready bitmap scaled into set bounds. The constructor reads
 * the theme's line spacing and works out a stroke width scaled by density. Callers fill the public
 * layout, color, effect, translation and bitmap fields before they call drawText. The layout path
 * shares one textPaint and clears its shadow at the end.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class StyledTextRenderer {
    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    public final float strokeWidth;
    public final float shadowRadiusBase;
    public final float shadowOffset;
    public final TextPaint textPaint;
    public final Paint backgroundPaint;
    public final Paint bitmapPaint;
    @Nullable public CharSequence text;
    @Nullable public Layout.Alignment alignment;
    @Nullable public Bitmap bitmap;
    public int textColor;
    public float textSize;
    public int backgroundColor;
    public int backgroundPadding;
    public int outlineColor;
    public int shadowType;
    public int effectType;
    public int gravity;
    public int maxWidth;
    public float shadowDx;
    public float shadowDy;
    public float shadowRadius;
    public float lineHeight;
    public float spacingMult;
    public float spacingAdd;
    public int lineCount;
    public int leftPadding;
    public int rightPadding;
    public int bottomPadding;
    public StaticLayout textLayout;
    public StaticLayout outlineLayout;
    public Rect bitmapBounds;
    public int translationX;
    public int translationY;
    public int topPadding;

    public StyledTextRenderer(Context context) {
        // Both attributes are read from the context's theme with no style. A missing value falls
        // back to 0 pixels of extra spacing and a multiplier of 1.0.
        TypedArray a = context.obtainStyledAttributes(null, new int[]{android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier}, 0, 0);
        this.lineSpacingExtra = a.getDimensionPixelSize(0, 0);
        this.lineSpacingMultiplier = a.getFloat(1, 1.0f);
        a.recycle();
        // This is two density-independent pixels rounded to whole pixels: densityDpi 480 gives
        // 6.0, and 420 gives 5.25, which rounds to 5.0. The shadow radius and the offset reuse
        // this value.
        this.strokeWidth = (float) Math.round((context.getResources().getDisplayMetrics().densityDpi * 2.0f) / 160.0f);
        this.shadowRadiusBase = this.strokeWidth;
        this.shadowOffset = this.shadowRadiusBase;
        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setSubpixelText(true);
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setFilterBitmap(true);
    }

    /**
     * When true, the layouts are drawn, and only if both are set. When false, the bitmap is drawn,
     * and bitmap and bitmapBounds must both be set.
     */
    public final void drawText(Canvas c, boolean bmpForProtected) {
        if (bmpForProtected) {
            StaticLayout textLayout = this.textLayout;
            StaticLayout outlineLayout = this.outlineLayout;
            if (textLayout != null && outlineLayout != null) {
                // Saving before translate and restoring to this count keeps the translation out of
                // the caller's canvas.
                int save = c.save();
                c.translate((float) this.translationX, (float) this.translationY);
                if (Color.alpha(this.backgroundColor) > 0) {
                    this.backgroundPaint.setColor(this.backgroundColor);
                    // The box reaches backgroundPadding past each side of the text layout and
                    // matches its height. A fully transparent background color skips the box.
                    c.drawRect((float) (-this.backgroundPadding), (float) 0, (float) (textLayout.getWidth() + this.backgroundPadding), (float) textLayout.getHeight(), this.backgroundPaint);
                }
                // Effect 1 strokes the outline layout in the outline color with round joins,
                // underneath the text. Values other than 1 to 4 draw plain text.
                if (this.effectType == 1) {
                    this.textPaint.setStrokeJoin(Paint.Join.ROUND);
                    this.textPaint.setStrokeWidth(this.strokeWidth);
                    this.textPaint.setColor(this.outlineColor);
                    this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    outlineLayout.draw(c);
                } else if (this.effectType == 2) {
                    // Effect 2 only arms a shadow in the outline color, offset down and right,
                    // which takes hold when the text layout is drawn below.
                    this.textPaint.setShadowLayer(this.shadowRadiusBase, this.shadowOffset, this.shadowOffset, this.outlineColor);
                } else if (this.effectType == 3 || this.effectType == 4) {
                    boolean darken = this.effectType == 3;
                    int queryColor = darken ? -1 : this.outlineColor;
                    int applyColor = darken ? this.outlineColor : -1;
                    // Effect 3 draws the outline with a white (-1) shadow to the upper left, then
                    // the text with an outline-color shadow to the lower right; effect 4 swaps the
                    // two colors. With strokeWidth 6, the offsets are -3 and +3.
                    float darkenFactor = this.shadowRadiusBase / 2.0f;
                    this.textPaint.setColor(this.textColor);
                    this.textPaint.setStyle(Paint.Style.FILL);
                    this.textPaint.setShadowLayer(this.shadowRadiusBase, -darkenFactor, -darkenFactor, queryColor);
                    outlineLayout.draw(c);
                    this.textPaint.setShadowLayer(this.shadowRadiusBase, darkenFactor, darkenFactor, applyColor);
                }
                // Color and style are reset because effect 1 left the paint stroking in the
                // outline color.
                this.textPaint.setColor(this.textColor);
                this.textPaint.setStyle(Paint.Style.FILL);
                textLayout.draw(c);
                // Clearing the shadow stops effects 2 to 4 from carrying into the next draw with
                // this paint.
                this.textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                c.restoreToCount(save);
                return;
            }
            return;
        }
        Objects.requireNonNull(this.bitmapBounds);
        Objects.requireNonNull(this.bitmap);
        c.drawBitmap(this.bitmap, (Rect) null, this.bitmapBounds, this.bitmapPaint);
    }
}
