package com.ixvonix.lib;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * One paged task list of a key (a module id), fetched page by page through
 * PaintingTaskPageDataSource, and its state as a Resource: loading (keeping the list shown while it
 * reloads), then the loaded list.
 */
public final class TaskListLoader {

    static final PagedList.Config PAGE_CONFIG = new PagedList.Config.Builder()
            .setPageSize(30).setInitialLoadSizeHint(30).setEnablePlaceholders(false).build();

    @NonNull
    public final String key;

    @NonNull
    public final MutableLiveData<Resource<PagedList<PaintingTaskBrief>>> liveData = new MutableLiveData<>();

    private LiveData<PagedList<PaintingTaskBrief>> pagedList;

    public TaskListLoader(@NonNull String key) {
        this.key = key;
    }

    /** Builds the paged list and starts its first load, once. */
    @MainThread
    public void start() {
        if (pagedList != null) {
            return;
        }
        liveData.setValue(Resource.Factory.loading(null));
        DataSource.Factory<Integer, PaintingTaskBrief> factory = new DataSource.Factory<Integer, PaintingTaskBrief>() {
            @NonNull
            @Override
            public DataSource<Integer, PaintingTaskBrief> create() {
                return new PaintingTaskPageDataSource(key);
            }
        };
        pagedList = new LivePagedListBuilder<>(factory, PAGE_CONFIG).build();
        pagedList.observeForever(list -> liveData.setValue(Resource.Factory.success(list)));
    }

    /** Loads the list again from its first page; the shown list stays while it loads. */
    @MainThread
    public void refresh(boolean force) {
        if (pagedList == null) {
            start();
            return;
        }
        PagedList<PaintingTaskBrief> current = pagedList.getValue();
        Resource<PagedList<PaintingTaskBrief>> state = liveData.getValue();
        if (current == null || (!force && state != null && state.isLoading())) {
            return;
        }
        liveData.setValue(Resource.Factory.loading(current));
        current.getDataSource().invalidate();
    }
}
