/*
 * Exposes the live data of PaintingTaskRepository's state holder, so every instance of this model
 * observes that one shared object.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class StateViewModel extends ViewModel {
    @NotNull public final MutableLiveData liveData;
    /** The same task progress under the name event screens read. */
    @NotNull public final MutableLiveData state;

    public StateViewModel() {
        // Reading the companion first triggers initialization of the repository class before its
        // static holder is read.
        PaintingTaskRepository.Companion.getClass();
        this.liveData = PaintingTaskRepository.stateHolder.liveData;
        this.state = this.liveData;
    }
}
