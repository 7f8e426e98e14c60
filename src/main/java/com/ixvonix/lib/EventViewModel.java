package com.ixvonix.lib;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.model.EventItem;

import org.jetbrains.annotations.NotNull;

/**
 * Tells event screens that an event's saved progress changed (props or hearts granted, cards or
 * tasks unlocked): data carries the key of the event that changed, so open screens refresh.
 */
public final class EventViewModel extends ViewModel {
    private static final MutableLiveData<String> changedEvent = new MutableLiveData<>();

    /** Called wherever an event's saved progress changes; safe from any thread. */
    public static void notifyChanged(@NotNull String eventKey) {
        changedEvent.postValue(eventKey);
    }

    @NotNull
    public LiveData<String> getData() {
        return changedEvent;
    }

    /** What an event's guide screen needs: the event's key and its dates. */
    @NotNull
    public static Bundle getGuideInfo(@NotNull EventItem event) {
        Bundle info = new Bundle();
        info.putString("id", event.getId());
        info.putString("start_date", event.getStartDate());
        info.putString("end_date", event.getEndDate());
        return info;
    }
}
