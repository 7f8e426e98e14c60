/*
 * Toggles a search result's collected state when a touch is released rather than on a click. The
 * brief, the collected-task store and the button icon change together, and then an analytics event
 * names the direction.
 */
package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.SearchResultAdapter;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * The collect button of a search row (kind 1): releasing a press on it toggles the task's
 * collected flag (stored with CollectedTasks) and its icon, and logs the toggle.
 */
public final class SearchCollectTouchListener implements View.OnTouchListener {
    private final int kind;
    private final SearchResultAdapter.PaintingTaskHolder holder;
    private final PaintingTaskBrief brief;

    public SearchCollectTouchListener(int kind, SearchResultAdapter.PaintingTaskHolder holder, PaintingTaskBrief brief) {
        this.kind = kind;
        this.holder = holder;
        this.brief = brief;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every other action, ACTION_DOWN included, is consumed too, so the view gets no click of
        // its own and only the release toggles.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        // A stored 0 means not collected and flips to 1; any other value counts as collected and
        // becomes 0.
        boolean collect = brief.isCollect() == 0;
        brief.setCollect(collect ? 1 : 0);
        CollectedTasks.setCollected(brief.getId(), collect);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(collect ? R.drawable.ic_collect_activated : R.drawable.ic_collect_inactivated);
        }
        Analytics.logEvent(HashUtils.create("taskId", brief.getId()), collect ? "Search_Collect_onClick" : "Search_Uncollect_onClick");
        return true;
    }
}
