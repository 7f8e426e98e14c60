/*
 * Click handler for a search-result row that passes the row's brief to the listener the holder has
 * at tap time.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.SearchResultAdapter;

/** A tap on a task of the search list (kind 4): the screen opens the task. */
public final class TaskItemClickListener implements View.OnClickListener {
    private final SearchResultAdapter.PaintingTaskHolder holder;
    private final SearchResultAdapter adapter;
    private final PaintingTaskBrief brief;
    private final int kind;

    public TaskItemClickListener(SearchResultAdapter.PaintingTaskHolder holder, SearchResultAdapter adapter,
                                 PaintingTaskBrief brief, int kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.brief = brief;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The listener is read on each tap rather than when the row is bound, so one set or
        // cleared later is honored. When it is null, the tap does nothing.
        SearchResultAdapter.TaskActionListener listener = holder.getListener();
        if (listener != null) {
            listener.onTaskClick(brief);
        }
    }
}
