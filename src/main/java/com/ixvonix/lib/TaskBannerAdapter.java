/*
 * Shows a title row at position 0, then one row per task, so the item count is the task count plus
 * one and the banner at position p shows task p-1. Both kinds of row are plain TextViews built in
 * code. A title tap passes the first task to ActionClickListener with kind 23. A banner tap passes
 * its own task with kind 22.
 */
package com.ixvonix.lib;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of pictures under a title row: the title row shows the first picture's id as a link and
 * every picture below is a banner row; a tap on either tells the task click listener.
 */
public final class TaskBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_BANNER = 1;
    /**
     * Filled by copying the constructor's list, so later changes to the caller's list are not seen
     * here.
     */
    public final List<PaintingTaskBrief> tasks = new ArrayList<>();
    public final String title;
    /**
     * Handed to each holder when it is created, so replacing it later reaches only holders created
     * afterwards.
     */
    public BriefClickListener taskClickListener;

    public static final class TitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public BriefClickListener taskClickListener;

        public TitleViewHolder(@NonNull TextView itemView, BriefClickListener taskClickListener) {
            super(itemView);
            this.titleView = itemView;
            this.taskClickListener = taskClickListener;
        }
    }

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public BriefClickListener taskClickListener;

        public BannerViewHolder(@NonNull TextView itemView, BriefClickListener taskClickListener) {
            super(itemView);
            this.nameView = itemView;
            this.taskClickListener = taskClickListener;
        }
    }

    public TaskBannerAdapter(String title, List<PaintingTaskBrief> tasks, BriefClickListener taskClickListener) {
        this.title = title;
        this.tasks.addAll(tasks);
        this.taskClickListener = taskClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 tasks, position 0 is the title and positions 1 to 3 are banners.
        return position == 0 ? TYPE_TITLE : TYPE_BANNER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        return viewType == TYPE_TITLE ? new TitleViewHolder(view, taskClickListener) : new BannerViewHolder(view, taskClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder title = (TitleViewHolder) holder;
            title.titleView.setText(this.title);
            // With no tasks the title row still shows its text but gets no click listener here.
            if (!tasks.isEmpty()) {
                title.itemView.setOnClickListener(new ActionClickListener(23, title, tasks.get(0)));
            }
        } else {
            BannerViewHolder banner = (BannerViewHolder) holder;
            // position - 1 skips the title row: position 1 shows tasks[0].
            PaintingTaskBrief brief = tasks.get(position - 1);
            banner.nameView.setText(brief.getId());
            banner.itemView.setOnClickListener(new ActionClickListener(22, banner, brief));
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the title row, so an empty task list still shows one row.
        return tasks.size() + 1;
    }
}
