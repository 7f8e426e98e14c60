package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * A paged source of task briefs that publishes its load state, so a list can react once a page
 * has arrived (LOADED).
 */
public abstract class PagedTaskDataSource extends PageKeyedDataSource<Integer, PaintingTaskBrief> {
    public static final int LOADED = 1;

    public final MutableLiveData<Integer> loadStatus = new MutableLiveData<>();
}
