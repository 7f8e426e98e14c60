package com.ixvonix.lib;

import androidx.annotation.NonNull;

/**
 * The last cloud sync's state ("NONE", "SYNCING", "SYNCED", "FAILED") and when it was synced.
 */
public final class SyncState {

    @NonNull
    public final String state;
    @NonNull
    public final String time;

    public SyncState(@NonNull String state, @NonNull String time) {
        this.state = state;
        this.time = time;
    }
}
