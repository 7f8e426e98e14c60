package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Hands a failed saved-games task's exception on; kind 23: to a snapshot fetch's callback.
 */
public final class TaskFailureListener implements OnFailureListener {

    public final Object target;
    public final int kind;

    public TaskFailureListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // kind 23 is the only kind
        Logger2.info(SavedGamesHelper.TAG, "fetchSavedData failed: " + e.getMessage());
        ((SavedGamesHelper.FetchCallback) target).onError(e);
    }
}
