package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * An event page's model, scoped to the page; the event itself is fetched through
 * PaintingTaskRepository, so it holds no state of its own.
 */
public final class EventListViewModel extends AndroidViewModel {

    public EventListViewModel(@NonNull Application application) {
        super(application);
    }
}
