/* A text view set in Roboto Medium, loaded from the app's assets (Roboto-Medium.ttf). */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvonix.lib.TypefaceCache;

public class RobotoMediumTextView extends AppCompatTextView {
    public RobotoMediumTextView(Context context) {
        this(context, null);
    }

    public RobotoMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TypefaceCache.Companion.getTypeface(context, "Roboto-Medium.ttf"));
    }
}
