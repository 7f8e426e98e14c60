package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One task on its detail page: the task as last stored (status and painted sections, read from
 * the app database off the main thread), read again whenever its saved state changes; and a
 * restart, which clears the painted progress so the task starts over.
 */
public final class PaintingTaskModel extends AndroidViewModel {
    @NonNull
    public final String taskId;

    private final MutableLiveData<PaintingTask> task = new MutableLiveData<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Observer<ExecuteState> stateObserver = this::onStateSaved;

    /** Make it on the main thread; the task starts loading at once. */
    public PaintingTaskModel(@NonNull Application application, @NonNull String taskId) {
        super(application);
        this.taskId = taskId;
        load();
        PaintingTaskRepository.stateHolder.liveData.observeForever(stateObserver);
    }

    @NonNull
    public LiveData<PaintingTask> getTask() {
        return task;
    }

    private void onStateSaved(ExecuteState state) {
        if (state != null && taskId.equals(state.id)) {
            load();
        }
    }

    private void load() {
        executor.execute(() -> task.postValue(PaintingTask.load(taskId)));
    }

    /**
     * Clears the task's painted progress (its stored state goes back to not started, with its
     * section count kept, and its painted preview is removed), then runs the callback on the main
     * thread.
     */
    public void restartTask(@NonNull String id, @NonNull Runnable callback) {
        executor.execute(() -> {
            ExecuteState state = DatabaseHolder.getExecuteState(id);
            String preview = PaintingTask.getPreviewPath(getApplication(), id);
            if (preview != null) {
                new File(preview).delete();
            }
            DatabaseHolder.saveExecuteState(new ExecuteState(id, ExecuteStatus.None.name(), System.currentTimeMillis(), "",
                    state != null ? state.totalCount : 0));
            PaintingTaskRepository.runOnMain(callback);
        });
    }

    @Override
    protected void onCleared() {
        PaintingTaskRepository.stateHolder.liveData.removeObserver(stateObserver);
        executor.shutdown();
    }
}
