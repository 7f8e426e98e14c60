package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * The collect button of a task, in a list row or in the task's enlarged preview. Releasing a press
 * on it toggles the task's collected flag (stored with CollectedTasks) and the button's icon;
 * collecting from a list row also tells the row's callback where the finger was, so the list
 * plays the collect animation there. The toggle is logged with the list's column count (a row)
 * or the task's list position (the preview).
 */
public final class CollectTouchListener implements View.OnTouchListener {
    private final ExhibitionAdapter.BriefViewHolder holder;
    private final PaintingTaskBrief brief;
    private final int columns;
    private final int position;
    private final Fragment fragment;

    public CollectTouchListener(ExhibitionAdapter.BriefViewHolder holder, PaintingTaskBrief brief, int columns) {
        this.holder = holder;
        this.brief = brief;
        this.columns = columns;
        this.position = -1;
        this.fragment = null;
    }

    /** For the enlarged preview of the task at a list position, shown by a fragment over the activity. */
    public CollectTouchListener(Fragment fragment, PaintingTaskBrief brief, int position, Activity activity) {
        this.holder = null;
        this.brief = brief;
        this.columns = 0;
        this.position = position;
        this.fragment = fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (fragment != null && !fragment.isAdded()) {
            return true;
        }
        boolean collect = brief.isCollect() == 0;
        brief.setCollect(collect ? 1 : 0);
        CollectedTasks.setCollected(brief.getId(), collect);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(collect ? R.drawable.ic_collect_activated : R.drawable.ic_collect_inactivated);
        }
        ExhibitionAdapter.TaskActionCallback callback = holder != null ? holder.getListener() : null;
        if (collect && callback != null) {
            callback.onOffsetChanged(event.getRawX(), event.getRawY());
        }
        Bundle params = HashUtils.create("taskId", brief.getId());
        if (holder != null) {
            params.putInt("columns", columns);
        } else {
            params.putInt("position", position);
        }
        Analytics.logEvent(params, collect ? "Task_Collect_onClick" : "Task_Uncollect_onClick");
        return true;
    }
}
