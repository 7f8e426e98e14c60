/*
 * Holds text style values where each field can be unset: -1 for the int attributes, null for
 * objects, a false flag for each of the two colors, and Float.MAX_VALUE for maxHeight. merge fills
 * only this style's unset fields from a lower-priority style, so values already set are kept.
 */
package com.ixvonix.lib;

import android.text.Layout;

import androidx.annotation.Nullable;

public final class TextStyle {
    public int bold = -1;
    public int italic = -1;
    public int fontStyle = -1;
    public int underline = -1;
    public int lineThrough = -1;
    /**
     * The colors need their own flags because every int, 0 included, is a valid color value.
     */
    public boolean hasBackgroundColor;
    public boolean hasFontColor;
    public int backgroundColor;
    public int fontColor;
    public int rubyType = -1;
    public int textCombine = -1;
    /**
     * Float.MAX_VALUE marks maxHeight as unset, and merge tests for exactly that value.
     */
    public float maxHeight = 3.4028235E38F;
    @Nullable
    public Layout.Alignment textAlignment;
    @Nullable
    public Layout.Alignment rubyAlignment;
    public int fontSizeUnit = -1;
    public float fontSize;
    @Nullable
    public String fontFamily;
    @Nullable
    public String id;
    @Nullable
    public TextShadow shadow;

    /**
     * A null argument leaves the style unchanged. Example: this.bold = -1 with lower.bold = 1
     * gives 1, while this.bold = 0 stays 0. id is never copied.
     */
    public final void merge(@Nullable TextStyle lowerStyleChain) {
        if (lowerStyleChain != null) {
            if (!this.hasFontColor && lowerStyleChain.hasFontColor) {
                this.fontColor = lowerStyleChain.fontColor;
                this.hasFontColor = true;
            }

            if (this.bold == -1) {
                this.bold = lowerStyleChain.bold;
            }

            if (this.italic == -1) {
                this.italic = lowerStyleChain.italic;
            }

            if (this.fontFamily == null) {
                String family = lowerStyleChain.fontFamily;
                if (family != null) {
                    this.fontFamily = family;
                }
            }

            if (this.underline == -1) {
                this.underline = lowerStyleChain.underline;
            }

            if (this.lineThrough == -1) {
                this.lineThrough = lowerStyleChain.lineThrough;
            }

            if (this.rubyType == -1) {
                this.rubyType = lowerStyleChain.rubyType;
            }

            if (this.textAlignment == null) {
                Layout.Alignment alignment = lowerStyleChain.textAlignment;
                if (alignment != null) {
                    this.textAlignment = alignment;
                }
            }

            if (this.rubyAlignment == null) {
                Layout.Alignment rubyAlign = lowerStyleChain.rubyAlignment;
                if (rubyAlign != null) {
                    this.rubyAlignment = rubyAlign;
                }
            }

            if (this.textCombine == -1) {
                this.textCombine = lowerStyleChain.textCombine;
            }

            // fontSize is copied together with fontSizeUnit, so a size set without a unit is
            // replaced by the lower style's size.
            if (this.fontSizeUnit == -1) {
                this.fontSizeUnit = lowerStyleChain.fontSizeUnit;
                this.fontSize = lowerStyleChain.fontSize;
            }

            if (this.shadow == null) {
                // The lower style's TextShadow is shared by reference, not copied.
                this.shadow = lowerStyleChain.shadow;
            }

            if (this.maxHeight == 3.4028235E38F) {
                this.maxHeight = lowerStyleChain.maxHeight;
            }

            if (!this.hasBackgroundColor && lowerStyleChain.hasBackgroundColor) {
                this.backgroundColor = lowerStyleChain.backgroundColor;
                this.hasBackgroundColor = true;
            }

            // Only a set fontStyle is copied; copying -1 would give the same result.
            if (this.fontStyle == -1) {
                int style = lowerStyleChain.fontStyle;
                if (style != -1) {
                    this.fontStyle = style;
                }
            }
        }
    }
}
