package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Tells screens that the voting event's votes changed (a vote was sent), so open voting pages
 * read the counts again.
 */
public final class TaskSetViewModel extends ViewModel {
    private static final MutableLiveData<Long> votingUpdates = new MutableLiveData<>();

    @NotNull
    public final LiveData<Long> votingUpdateLiveData = votingUpdates;

    /** Called once a vote reached the server; safe from any thread. */
    public static void notifyVotingUpdated() {
        votingUpdates.postValue(System.currentTimeMillis());
    }
}
