/* One task card of the Easter event: the task's picture (loaded into previewView) under a dark cover while it is locked. */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norsalix.art.model.PaintingTaskBrief;

public class EasterTaskView extends FrameLayout {
    public final ImageView previewView;
    private final View lockView;
    private boolean locked;
    private PaintingTaskBrief taskBrief;

    public EasterTaskView(Context context) {
        this(context, null);
    }

    public EasterTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewView = new ImageView(context);
        previewView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        lockView = new View(context);
        lockView.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        lockView.setVisibility(View.GONE);
        addView(lockView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the task; a locked one gets the dark cover. */
    public void bind(PaintingTaskBrief taskBrief, boolean locked) {
        this.taskBrief = taskBrief;
        this.locked = locked;
        lockView.setVisibility(locked ? View.VISIBLE : View.GONE);
    }

    public PaintingTaskBrief getTaskBrief() {
        return taskBrief;
    }

    public boolean getLocked() {
        return locked;
    }
}
