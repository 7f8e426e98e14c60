/* One task of the princess event: the task's picture (loaded into previewView), a dark cover while locked and a raised, full-size look when it is the highlighted next task. */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvonix.lib.ImageLoader;
import com.norsalix.art.model.PaintingTaskBrief;

public class PrincessEventTaskView extends ConstraintLayout {
    public final ImageView previewView;
    private final View lockView;
    private boolean locked;
    private boolean highlight;
    private PaintingTaskBrief taskBrief;

    public PrincessEventTaskView(Context context) {
        this(context, null);
    }

    public PrincessEventTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewView = new ImageView(context);
        previewView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        lockView = new View(context);
        lockView.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        lockView.setVisibility(View.GONE);
        addView(lockView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The highlighted task stands out: full size and raised; the others are slightly smaller. */
    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
        float scale = highlight ? 1f : 0.92f;
        setScaleX(scale);
        setScaleY(scale);
        setElevation(highlight ? 8f * getResources().getDisplayMetrics().density : 0f);
    }

    /** A locked task shows a dark cover over its picture. */
    public void setLock(boolean locked) {
        this.locked = locked;
        lockView.setVisibility(locked ? View.VISIBLE : View.GONE);
    }

    public boolean getHighlight() {
        return highlight;
    }

    public boolean getLocked() {
        return locked;
    }

    /** Shows the task's picture; the task stays with the view for clicks and lock checks. */
    public void setTask(PaintingTaskBrief brief) {
        this.taskBrief = brief;
        ImageLoader.loadImage(previewView, brief != null ? brief.getPreview(false, false) : null, null);
    }

    public PaintingTaskBrief getTaskBrief() {
        return taskBrief;
    }
}
