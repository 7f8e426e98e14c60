package com.ixvonix.lib;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.norsalix.art.activity.PagedTaskLoadCallback;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Watches a task list and applies each new page set. For the carousel's daily card: the first
 * task becomes the adapter's selected task and the card shows its day and month (the carousel is
 * redrawn only when the selected task changes). For a theme's screen (kind 2): the collected
 * task ids are read off the main thread, marked on the tasks, and the list goes to the screen's
 * adapter (PagedTaskLoadCallback); a theme without tasks shows the screen's empty text.
 */
public final class TaskObserver implements Function1<Object, Unit>, Observer<Object> {
    private final int kind;
    private final BannerAdapter adapter;
    private final BannerAdapter.DateViewHolder holder;
    private final ThemeDetailActivity activity;
    private final String themeId;

    public TaskObserver(BannerAdapter adapter, BannerAdapter.DateViewHolder holder) {
        this.kind = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.activity = null;
        this.themeId = null;
    }

    public TaskObserver(int kind, ThemeDetailActivity activity, String themeId) {
        this.kind = kind;
        this.adapter = null;
        this.holder = null;
        this.activity = activity;
        this.themeId = themeId;
    }

    @Override
    public void onChanged(Object value) {
        invoke(value);
    }

    @Override
    public Unit invoke(Object value) {
        Resource<?> resource = (Resource<?>) value;
        if (resource == null || !(resource.data instanceof PagedList)) {
            return Unit.INSTANCE;
        }
        PagedList<PaintingTaskBrief> tasks = (PagedList<PaintingTaskBrief>) resource.data;
        if (kind == 2 && tasks.isEmpty()) {
            activity.showEmptyState();
            return Unit.INSTANCE;
        }
        if (kind == 2) {
            Logger2.d("TaskObserver", "theme " + themeId + ": " + tasks.size() + " tasks");
            AsyncLoader.load(CollectedTasks::getIds, new PagedTaskLoadCallback(activity, tasks));
            return Unit.INSTANCE;
        }
        List<?> items = tasks;
        if (items.isEmpty() || !(items.get(0) instanceof PaintingTaskBrief)) {
            return Unit.INSTANCE;
        }
        PaintingTaskBrief task = (PaintingTaskBrief) items.get(0);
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
