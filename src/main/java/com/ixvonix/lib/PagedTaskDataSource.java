package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * A paged source of task briefs that publishes its load state, so a list can react when a page
 * has arrived (LOADED) or failed (FAILED). Subclasses load the pages and report through
 * setLoadStatus.
 */
public abstract class PagedTaskDataSource extends PageKeyedDataSource<Integer, PaintingTaskBrief> {
    public static final int LOADING = 0;
    public static final int LOADED = 1;
    public static final int FAILED = 2;

    public final MutableLiveData<Integer> loadStatus = new MutableLiveData<>();

    public final MutableLiveData<Integer> getLoadStatus() {
        return loadStatus;
    }

    /** Safe from any thread: the value reaches observers on the main thread. */
    protected final void setLoadStatus(int status) {
        loadStatus.postValue(status);
    }
}
