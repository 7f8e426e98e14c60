/*
 * Holds a paged list of painting tasks together with a state wrapper around it. On first use,
 * refreshTaskList builds a LivePagedList; on later calls it invalidates the current data source so
 * that a new list is emitted. Each new list goes through ObserverAdapter, ListSubscriber and
 * TaskListObserver, which stores SUCCESS or ERROR in taskListState. onCleared removes the forever
 * observer.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.UiThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;

public final class TaskListViewModel extends ViewModel {

    public static final PagedList.Config pageConfig;

    @NotNull
    public final MutableLiveData<Resource<PagedList<PaintingTaskBrief>>> taskListState = new MutableLiveData<>();

    @NotNull
    public final DataSourceFactory dataSourceFactory = new DataSourceFactory();

    @Nullable
    public LiveData<PagedList<PaintingTaskBrief>> liveData;

    @Nullable
    private ObserverAdapter listObserver;

    static {
        // Each page and the first load hold 100 items each. Without placeholders, the list
        // contains only items that have loaded.
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.setPageSize(100);
        builder.setInitialLoadSizeHint(100);
        builder.setEnablePlaceholders(false);
        pageConfig = builder.build();
    }

    public TaskListViewModel() {
        // The first refresh runs during construction, so the list starts building as soon as the
        // view model exists.
        refreshTaskList(true);
    }

    public final boolean containsTask(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // An empty id, a list not yet built, or a list with no value yet all return false.
        // Otherwise the loaded items are scanned linearly for a matching id.
        if (id.length() == 0) {
            return false;
        }
        LiveData<PagedList<PaintingTaskBrief>> liveData = this.liveData;
        if (liveData == null) {
            return false;
        }
        PagedList<PaintingTaskBrief> pagedList = liveData.getValue();
        if (pagedList == null) {
            return false;
        }
        Iterator<PaintingTaskBrief> it = pagedList.iterator();
        while (it.hasNext()) {
            if (Intrinsics.areEqual(it.next().getId(), id)) {
                return true;
            }
        }
        return false;
    }

    @UiThread
    public final void refreshTaskList(boolean forceUpdate) {
        Logger2.debug("fg0", "refreshTaskList, forceUpdate: " + forceUpdate);
        Resource<PagedList<PaintingTaskBrief>> resource = taskListState.getValue();
        // Calls made while the state is LOADING are ignored, and the state stays LOADING until
        // TaskListObserver stores SUCCESS or ERROR.
        if (resource != null && resource.isLoading()) {
            return;
        }
        TaskListObserver observer = new TaskListObserver(this);
        LiveData<PagedList<PaintingTaskBrief>> liveData = this.liveData;
        if (liveData == null) {
            taskListState.setValue(new Resource<>(Status.LOADING, null, null));
            DataSourceFactory dataSourceFactory = this.dataSourceFactory;
            PagedList.Config config = pageConfig;
            LivePagedListBuilder livePagedListBuilder = new LivePagedListBuilder(dataSourceFactory, config);
            livePagedListBuilder.setInitialLoadKey(1);
            LiveData<PagedList<PaintingTaskBrief>> build = livePagedListBuilder.build();
            this.liveData = build;
            if (build != null) {
                listObserver = new ObserverAdapter(new ListSubscriber(this, observer));
                // observeForever is tied to no lifecycle, so the adapter is kept in listObserver
                // so that onCleared can remove it.
                build.observeForever(listObserver);
            }
        } else {
            // Later refreshes keep the current list as the data of the LOADING state.
            taskListState.setValue(new Resource<>(Status.LOADING, liveData.getValue(), null));
            if (forceUpdate) {
                DataSourceFactory dataSourceFactory2 = this.dataSourceFactory;
                DataSourceFactory dataSourceFactory3 = dataSourceFactory2 instanceof DataSourceFactory ? dataSourceFactory2 : null;
                if (dataSourceFactory3 != null) {
                    // Setting nextKey back to 1 matches the initial load key set when the list was
                    // first built.
                    dataSourceFactory3.keyHolder.nextKey = 1;
                }
            }
            LiveData<PagedList<PaintingTaskBrief>> liveData2 = this.liveData;
            if (liveData2 != null) {
                PagedList<PaintingTaskBrief> pagedList = liveData2.getValue();
                if (pagedList == null) {
                    return;
                }
                DataSource dataSource = pagedList.getDataSource();
                if (dataSource == null) {
                    return;
                }
                // Invalidating makes the LivePagedList create a fresh source and emit a new list.
                // If no list has arrived yet, nothing is invalidated, and the first list ends the
                // loading state.
                dataSource.invalidate();
            }
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        LiveData<PagedList<PaintingTaskBrief>> liveData = this.liveData;
        if (liveData != null && listObserver != null) {
            liveData.removeObserver(listObserver);
        }
    }
}
