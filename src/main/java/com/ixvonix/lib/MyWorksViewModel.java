package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The count of the player's works in one execute status (numbered as My Works' pages: 0 = being
 * painted, 1 = finished), read from the app database off the main thread and read again whenever
 * a task's execute state is saved.
 */
public final class MyWorksViewModel extends AndroidViewModel {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final MutableLiveData<Integer> taskCount = new MutableLiveData<>();
    private final ExecuteStatus status;
    private final Observer<ExecuteState> stateObserver = state -> refresh();

    public MyWorksViewModel(@NonNull Application application, int status) {
        super(application);
        this.status = status == 1 ? ExecuteStatus.Done : ExecuteStatus.Processing;
        // Each saved state posts to this feed, and the first observation delivers the latest one.
        PaintingTaskRepository.stateHolder.liveData.observeForever(stateObserver);
        refresh();
    }

    private void refresh() {
        executor.execute(() -> taskCount.postValue(DatabaseHolder.queryByStatus(status).size()));
    }

    @NonNull
    public LiveData<Integer> getTaskCount() {
        return taskCount;
    }

    @Override
    protected void onCleared() {
        PaintingTaskRepository.stateHolder.liveData.removeObserver(stateObserver);
        executor.shutdown();
    }
}
