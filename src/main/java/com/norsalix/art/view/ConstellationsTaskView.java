/* One task card of the constellations event: the task's picture (loaded into previewView) under a dark cover until its constellation is redeemed. */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import android.widget.FrameLayout;

import com.ixvonix.lib.ImageLoader;
import com.norsalix.art.model.PaintingTaskBrief;

public class ConstellationsTaskView extends FrameLayout {
    public final ImageView previewView;
    private final View lockView;
    private boolean locked;
    private PaintingTaskBrief taskBrief;

    public ConstellationsTaskView(Context context) {
        this(context, null);
    }

    public ConstellationsTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewView = new ImageView(context);
        previewView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        lockView = new View(context);
        lockView.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        lockView.setVisibility(View.GONE);
        addView(lockView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** A locked task shows a dark cover over its picture. */
    public void setLock(boolean locked) {
        this.locked = locked;
        lockView.setVisibility(locked ? View.VISIBLE : View.GONE);
    }

    public boolean getLocked() {
        return locked;
    }

    /** Shows the task's picture; the task stays with the card for clicks. */
    public void setTask(PaintingTaskBrief brief) {
        this.taskBrief = brief;
        ImageLoader.loadImage(previewView, brief != null ? brief.getPreview(false, false) : null, null);
    }

    public PaintingTaskBrief getTaskBrief() {
        return taskBrief;
    }
}
