package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Gives an event screen the tasks unlocked on this device (with their fetch progress), as
 * TaskUnlockRecorder keeps them, so its task states follow unlocks made anywhere.
 */
public final class TaskViewModel extends ViewModel {
    @NotNull
    public final LiveData<List<UnlockTaskInfo>> data = TaskUnlockRecorder.unlockTasks;

    public TaskViewModel() {
        TaskUnlockRecorder.ensureLoaded();
    }

    @NotNull
    public LiveData<List<UnlockTaskInfo>> getData() {
        return data;
    }
}
