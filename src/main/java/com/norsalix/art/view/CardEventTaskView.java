/* One card slot of the card-collection event: the task's picture, loaded into previewView. */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CardEventTaskView extends ConstraintLayout {
    public final ImageView previewView;

    public CardEventTaskView(Context context) {
        this(context, null);
    }

    public CardEventTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewView = new ImageView(context);
        previewView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
