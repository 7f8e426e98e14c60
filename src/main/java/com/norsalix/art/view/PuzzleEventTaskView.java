/* One tile of the puzzle event: the task's picture, loaded into previewView. */
package com.norsalix.art.view;

import android.content.Context;

import com.norsalix.art.model.PaintingTaskBrief;
import android.util.AttributeSet;
import android.widget.ImageView;

import android.widget.FrameLayout;

public class PuzzleEventTaskView extends FrameLayout {
    public final ImageView previewView;

    public PuzzleEventTaskView(Context context) {
        this(context, null);
    }

    public PuzzleEventTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewView = new ImageView(context);
        previewView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The task this view shows, set by the screen that binds it; null before binding. */
    private PaintingTaskBrief taskBrief;

    public PaintingTaskBrief getTaskBrief() {
        return taskBrief;
    }

    public void setTaskBrief(PaintingTaskBrief taskBrief) {
        this.taskBrief = taskBrief;
    }
}
