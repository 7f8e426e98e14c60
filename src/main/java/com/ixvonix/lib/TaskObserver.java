package com.ixvonix.lib;

import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the carousel's daily card from the daily module's task list: the first task becomes the
 * adapter's selected task and the card shows its day and month. The carousel is redrawn only
 * when the selected task changes.
 */
public final class TaskObserver implements Function1<Object, Unit> {
    private final BannerAdapter adapter;
    private final BannerAdapter.DateViewHolder holder;

    public TaskObserver(BannerAdapter adapter, BannerAdapter.DateViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public Unit invoke(Object value) {
        Resource<?> resource = (Resource<?>) value;
        if (resource == null || !(resource.data instanceof PagedList)) {
            return Unit.INSTANCE;
        }
        List<?> tasks = (List<?>) resource.data;
        if (tasks.isEmpty() || !(tasks.get(0) instanceof PaintingTaskBrief)) {
            return Unit.INSTANCE;
        }
        PaintingTaskBrief task = (PaintingTaskBrief) tasks.get(0);
        Date day = new Date(task.getDailyTime() * 1000L);
        if (holder.getDayText() != null) {
            holder.getDayText().setText(new SimpleDateFormat("dd", Locale.US).format(day));
        }
        if (holder.getMonthText() != null) {
            holder.getMonthText().setText(new SimpleDateFormat("MMM", Locale.ENGLISH).format(day));
        }
        PaintingTaskBrief previous = adapter.getSelectedTask();
        if (previous == null || !previous.isSame(task)) {
            adapter.setSelectedTask(task);
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
