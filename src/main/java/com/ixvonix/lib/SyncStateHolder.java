package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds the last cloud sync state for the screens that show it.
 */
public final class SyncStateHolder {

    public final MutableLiveData<SyncState> syncState = new MutableLiveData<>();
}
