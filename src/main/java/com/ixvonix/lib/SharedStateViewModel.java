package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.database.entity.ExecuteState;

/**
 * Hands screens the app-wide feed of saved painting states (PaintingTaskRepository's), as the
 * value of state.
 */
public final class SharedStateViewModel extends AndroidViewModel {
    public final MutableLiveData<LiveData<ExecuteState>> state = new MutableLiveData<>();

    public SharedStateViewModel(@NonNull Application application) {
        super(application);
        state.setValue(PaintingTaskRepository.stateHolder.liveData);
    }
}
