package com.ixvonix.lib;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Told when an upload of one data type did not happen: the attempt no longer counts as pending,
 * and for a signed-in user the sync state becomes "FAILED". Without sign-in the state is left
 * alone and the local data stays as it is.
 */
public final class UploadFailureNotifier {

    public final String type;
    public final Context context;

    public UploadFailureNotifier(String type, Context context) {
        this.type = type;
        this.context = context;
    }

    public void onError(@NonNull Throwable error) {
        Logger2.info(CloudSaveManager.TAG, "uploadDataToOnline " + type + " failed: " + error.getMessage());
        HashMap<String, Integer> counts = CloudSaveManager.pendingUploadCounts;
        synchronized (counts) {
            Integer count = counts.get(type);
            counts.put(type, Math.max(0, (count == null ? 0 : count) - 1));
        }
        if (CloudSaveManager.isLogInEnabled() && SavedGamesHelper.hasDrivePermission(context)) {
            CloudSaveManager.setLastSyncState(context, "FAILED");
        }
    }
}
