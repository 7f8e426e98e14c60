/* One day of the achievement return-reward row; clicks on it are handled by its screen. */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AchievementReturnDayView extends FrameLayout {
    public AchievementReturnDayView(Context context) {
        this(context, null);
    }

    public AchievementReturnDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
