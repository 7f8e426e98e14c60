/* A text view set in Roboto Black (the system's sans-serif-black face). */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RobotoBlackTextView extends AppCompatTextView {
    public RobotoBlackTextView(Context context) {
        this(context, null);
    }

    public RobotoBlackTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-black", Typeface.NORMAL));
    }
}
