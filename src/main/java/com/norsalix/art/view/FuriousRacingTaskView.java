/* One task of the racing event: the task's picture, loaded into previewView. */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Unlike the other task views, this frame stores no task or event, so whoever owns it loads
 * pictures into previewView directly.
 */
public class FuriousRacingTaskView extends FrameLayout {
    public final ImageView previewView;

    public FuriousRacingTaskView(Context context) {
        this(context, null);
    }

    public FuriousRacingTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewView = new ImageView(context);
        // CENTER_CROP fills the whole frame and crops the overflow rather than leaving empty
        // bands.
        previewView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
