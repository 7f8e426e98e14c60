package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tab title that restyles itself from its selected state: bold and opaque when selected, plain
 * and dimmed otherwise.
 */
public class TabLabel extends AppCompatTextView {
    public TabLabel(Context context) {
        super(context);
    }

    public TabLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applySelectedStyle() {
        setTypeface(getTypeface(), Typeface.BOLD);
        setAlpha(1f);
    }

    public void applyUnselectedStyle() {
        setTypeface(Typeface.create(getTypeface(), Typeface.NORMAL));
        setAlpha(0.6f);
    }
}
