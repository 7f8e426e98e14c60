/* One day of the Easter check-in row; the check-in screen refreshes it after a day is unlocked by an ad. */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EasterCheckInDayView extends FrameLayout {
    public EasterCheckInDayView(Context context) {
        this(context, null);
    }

    public EasterCheckInDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
