/* One card slot of the card-collection event: the task's picture (loaded into previewView), a dark cover while locked that lightens as the picture is fetched, and a raised look when highlighted. */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.graphics.Color;
import android.view.View;

import com.ixvonix.lib.ImageLoader;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.CardEventInfo;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CardEventTaskView extends ConstraintLayout {
    public final ImageView previewView;
    private final View lockView;
    private PaintingTaskBrief taskBrief;
    private CardEventInfo cardEvent;
    private boolean lock;
    private boolean highlight;
    private float progress;

    public CardEventTaskView(Context context) {
        this(context, null);
    }

    public CardEventTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewView = new ImageView(context);
        previewView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        lockView = new View(context);
        lockView.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        lockView.setVisibility(View.GONE);
        addView(lockView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the task's picture; the task stays with the view for clicks and state checks. */
    public void setTask(PaintingTaskBrief brief) {
        this.taskBrief = brief;
        ImageLoader.loadImage(previewView, brief != null ? brief.getPreview(false, false) : null, null);
    }

    public PaintingTaskBrief getTaskBrief() {
        return taskBrief;
    }

    /** The event the card belongs to. */
    public void setCardEvent(CardEventInfo event) {
        this.cardEvent = event;
    }

    public CardEventInfo getCardEvent() {
        return cardEvent;
    }

    /** A locked card shows a dark cover over its picture. */
    public void setLock(boolean lock) {
        this.lock = lock;
        lockView.setVisibility(lock ? View.VISIBLE : View.GONE);
    }

    public boolean getLock() {
        return lock;
    }

    /** The highlighted card stands out: full size and raised; the others are slightly smaller. */
    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
        float scale = highlight ? 1f : 0.92f;
        setScaleX(scale);
        setScaleY(scale);
        setElevation(highlight ? 8f * getResources().getDisplayMetrics().density : 0f);
    }

    public boolean getHighlight() {
        return highlight;
    }

    /** How far the card's picture is fetched, 0 to 1: the cover lightens as it comes in. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        lockView.setAlpha(1f - this.progress * 0.5f);
    }

    public float getProgress() {
        return progress;
    }
}
