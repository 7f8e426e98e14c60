/* One task of the badge event: the task's picture, loaded into previewView. */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixvonix.lib.ImageLoader;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.BadgeEventInfo;

import android.widget.FrameLayout;

public class BadgeEventTaskView extends FrameLayout {
    public final ImageView previewView;
    private PaintingTaskBrief taskBrief;
    private BadgeEventInfo badgeEvent;

    public BadgeEventTaskView(Context context) {
        this(context, null);
    }

    public BadgeEventTaskView(Context context, AttributeSet attrs) {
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

    /** The event the task belongs to. */
    public void setBadgeEvent(BadgeEventInfo event) {
        this.badgeEvent = event;
    }

    public BadgeEventInfo getBadgeEvent() {
        return badgeEvent;
    }
}
