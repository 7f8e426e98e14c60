package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.LinkedHashMap;

/**
 * Logs a snapshot that could not be opened for writing (kind 0).
 */
public final class SnapshotFailureListener implements OnFailureListener {

    public final String type;
    public final int kind;

    public SnapshotFailureListener(String type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Logger2.info(SavedGamesHelper.TAG, "writeSnapshot " + type + " failed: " + e.getMessage());
    }

    /** One write of the type is over: its pending-write count goes down, not below zero. */
    static void countDown(String type) {
        LinkedHashMap<String, Integer> counts = SavedGamesHelper.writeCounts;
        synchronized (counts) {
            Integer count = counts.get(type);
            counts.put(type, Math.max(0, (count == null ? 0 : count) - 1));
        }
    }
}
