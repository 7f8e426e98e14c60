package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.List;

/**
 * What diamond prices depend on: the tasks already unlocked (a page re-sums what is left to pay
 * whenever this list changes).
 */
public final class PriceViewModel extends AndroidViewModel {

    public PriceViewModel(@NonNull Application application) {
        super(application);
        TaskUnlockRecorder.ensureLoaded();
    }

    public LiveData<List<UnlockTaskInfo>> getPriceData() {
        return TaskUnlockRecorder.unlockTasks;
    }
}
