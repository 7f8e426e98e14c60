/*
 * Lists picture briefs as plain text rows, each showing the brief's id. A tap on a row goes
 * through an action click listener built with that row's holder and brief. The constructor copies
 * the given briefs into the adapter's own public tasks list. Later changes to the caller's list
 * are therefore not seen; changes must be made to tasks and followed by a notify call.
 */
package com.norsalix.art.view;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.ActionClickListener;
import com.ixvonix.lib.BriefClickListener;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

/**
 * A collection of pictures, one row each; a tap on a row tells the task click listener.
 */
public final class TaskCollectionAdapter extends RecyclerView.Adapter<TaskCollectionAdapter.TitleViewHolder> {
    public final List<PaintingTaskBrief> tasks = new ArrayList<>();
    public final BriefClickListener taskClickListener;

    public static final class TitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public BriefClickListener taskClickListener;

        public TitleViewHolder(@NonNull TextView itemView, BriefClickListener taskClickListener) {
            super(itemView);
            this.titleView = itemView;
            this.taskClickListener = taskClickListener;
        }
    }

    public TaskCollectionAdapter(List<PaintingTaskBrief> tasks, BriefClickListener taskClickListener) {
        this.tasks.addAll(tasks);
        this.taskClickListener = taskClickListener;
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is a bare TextView made here, and its holder carries the adapter's listener
        // along with it.
        return new TitleViewHolder(new TextView(parent.getContext()), taskClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        PaintingTaskBrief brief = tasks.get(position);
        holder.titleView.setText(brief.getId());
        // A new click listener is set on every bind. A recycled row therefore reports the brief
        // now at its position, not the one it showed before.
        holder.itemView.setOnClickListener(new ActionClickListener(24, holder, brief));
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }
}
