/* One tile of the puzzle event: the task's picture, loaded into previewView. */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixvonix.lib.ImageLoader;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PuzzleEventInfo;

import android.widget.FrameLayout;

public class PuzzleEventTaskView extends FrameLayout {
    public final ImageView previewView;
    private PaintingTaskBrief taskBrief;
    private PuzzleEventInfo puzzleEvent;

    public PuzzleEventTaskView(Context context) {
        this(context, null);
    }

    public PuzzleEventTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewView = new ImageView(context);
        previewView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the task's picture; the task stays with the view for clicks and state checks. */
    public void setTask(PaintingTaskBrief brief) {
        this.taskBrief = brief;
        ImageLoader.loadImage(previewView, brief != null ? brief.getPreview(false, false) : null, null);
    }

    public PaintingTaskBrief getTaskBrief() {
        return taskBrief;
    }

    /** The event the tile belongs to. */
    public void setPuzzleEvent(PuzzleEventInfo event) {
        this.puzzleEvent = event;
    }

    public PuzzleEventInfo getPuzzleEvent() {
        return puzzleEvent;
    }
}
