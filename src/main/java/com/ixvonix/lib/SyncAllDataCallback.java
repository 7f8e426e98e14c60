package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Once signed in, syncs every data type (CloudSaveManager.syncData) one after another, setting
 * the sync progress as each is done; the listener hears of the first failure, or of success
 * when all are done (the sync state becomes "SYNCED").
 */
public final class SyncAllDataCallback implements SavedGamesHelper.SignInCallback {

    public final FragmentActivity activity;
    public final CloudSaveManager.SyncResultListener listener;
    public final boolean believeLocal;

    public SyncAllDataCallback(FragmentActivity activity, CloudSaveManager.SyncResultListener listener, boolean believeLocal) {
        this.activity = activity;
        this.listener = listener;
        this.believeLocal = believeLocal;
    }

    @Override
    public void onSignInFailed() {
        Logger2.info(CloudSaveManager.TAG, "syncAllData, onLogInFailed");
        CloudSaveManager.setLastSyncState(activity, "FAILED");
        listener.onError(new Throwable("Log in failed"));
    }

    @Override
    public void onSignedIn() {
        syncFrom(0);
    }

    void syncFrom(final int index) {
        final List<String> types = LocalDataTypes.getTypes();
        if (index >= types.size()) {
            CloudSaveManager.setSyncProgress(100);
            CloudSaveManager.setLastSyncState(activity, "SYNCED");
            listener.onSuccess();
            return;
        }
        CloudSaveManager.syncData(activity, new CloudSaveManager.SyncResultListener() {
            @Override
            public void onError(@NotNull Throwable error) {
                CloudSaveManager.setLastSyncState(activity, "FAILED");
                listener.onError(error);
            }

            @Override
            public void onSuccess() {
                CloudSaveManager.setSyncProgress((index + 1) * 100 / types.size());
                syncFrom(index + 1);
            }
        }, types.get(index), believeLocal, false);
    }
}
