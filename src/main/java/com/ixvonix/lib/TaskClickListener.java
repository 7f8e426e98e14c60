package com.ixvonix.lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * A tap on a task row: the list's callback marks the task as checked and then picks it (which
 * opens it, its detail or its unlock path). The holder's current position wins over the one it
 * was bound at.
 */
public final class TaskClickListener implements View.OnClickListener {
    private final int position;
    private final RecyclerView.ViewHolder holder;
    private final PaintingTaskBrief brief;
    private final ExhibitionAdapter adapter;

    public TaskClickListener(int position, RecyclerView.ViewHolder holder, PaintingTaskBrief brief, ExhibitionAdapter adapter) {
        this.position = position;
        this.holder = holder;
        this.brief = brief;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ExhibitionAdapter.TaskActionCallback callback = adapter.currentListener();
        if (callback == null) {
            return;
        }
        int current = holder.getBindingAdapterPosition();
        callback.onTaskChecked(brief, true);
        callback.onPositionPicked(current != RecyclerView.NO_POSITION ? current : position, brief);
    }
}
