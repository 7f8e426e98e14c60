package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.database.entity.ExecuteState;

/**
 * The task events a detail page follows: each execute state saved to the app database (a task
 * painted, restarted or deleted) as it is stored.
 */
public final class TaskEventViewModel extends ViewModel {

    @NonNull
    public LiveData<ExecuteState> getState() {
        return PaintingTaskRepository.stateHolder.liveData;
    }
}
