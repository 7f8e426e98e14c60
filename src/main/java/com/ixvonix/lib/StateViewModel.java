package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class StateViewModel extends ViewModel {
    @NotNull public final MutableLiveData liveData;

    public StateViewModel() {
        // Forces the repository to initialize before its shared live data is read.
        PaintingTaskRepository.Companion.getClass();
        this.liveData = PaintingTaskRepository.stateHolder.liveData;
    }
}
