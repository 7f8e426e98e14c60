package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * The collect button of a task row. Releasing a press on it toggles the task's collected flag and
 * its icon; collecting also tells the row's callback where the finger was, so the list plays the
 * collect animation there. The toggle is logged with the list's column count.
 */
public final class CollectTouchListener implements View.OnTouchListener {
    private final ExhibitionAdapter.BriefViewHolder holder;
    private final PaintingTaskBrief brief;
    private final int columns;

    public CollectTouchListener(ExhibitionAdapter.BriefViewHolder holder, PaintingTaskBrief brief, int columns) {
        this.holder = holder;
        this.brief = brief;
        this.columns = columns;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        boolean collect = brief.isCollect() == 0;
        brief.setCollect(collect ? 1 : 0);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(collect ? R.drawable.ic_collect_activated : R.drawable.ic_collect_inactivated);
        }
        ExhibitionAdapter.TaskActionCallback callback = holder.getListener();
        if (collect && callback != null) {
            callback.onOffsetChanged(event.getRawX(), event.getRawY());
        }
        Bundle params = HashUtils.create("taskId", brief.getId());
        params.putInt("columns", columns);
        Analytics.logEvent(params, collect ? "Task_Collect_onClick" : "Task_Uncollect_onClick");
        return true;
    }
}
