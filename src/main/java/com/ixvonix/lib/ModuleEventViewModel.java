package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.norsalix.art.model.ModuleEvent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The event module of one key: fetched through PaintingTaskRepository (unless fetched before and
 * not expired), read back from the stored event data with the rewards already claimed in it (from
 * the app database, off the main thread), and published in moduleEventInfo; a failed fetch
 * publishes nothing.
 */
public final class ModuleEventViewModel extends AndroidViewModel {

    @NonNull
    public final MutableLiveData<ModuleEvent> moduleEventInfo = new MutableLiveData<>();

    private final String key;
    /** The event's id: its key. */
    public final String eventId;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final LiveData<Resource<Object>> fetch;
    private final Observer<Resource<Object>> fetchObserver = resource -> {
        if (resource != null && resource.isSuccess()) {
            executor.execute(this::readEvent);
        }
    };

    /** Make it on the main thread. */
    public ModuleEventViewModel(@NonNull Application application, @NonNull String key) {
        super(application);
        this.key = key;
        this.eventId = key;
        fetch = PaintingTaskRepository.Companion.fetchEvent(key);
        fetch.observeForever(fetchObserver);
    }

    private void readEvent() {
        ModuleEvent event = EventData.getEvent(key, ModuleEvent.class);
        if (event != null) {
            event.setClaimedRewardSet(DatabaseHolder.getClaimedRewardSet(event.id));
            moduleEventInfo.postValue(event);
        }
    }

    @Override
    protected void onCleared() {
        fetch.removeObserver(fetchObserver);
        executor.shutdown();
    }
}
