package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.schedulers.Schedulers;

/**
 * Once signed in, uploads this device's data of every type (MultiplexCallback's upload case)
 * one after another on a background thread, setting the sync progress as each is done. A type
 * with no local data is skipped; the listener hears of the first other failure, or of success
 * when all are done (the sync state becomes "SYNCED").
 */
public final class UploadAllDataCallback implements SavedGamesHelper.SignInCallback {

    public final FragmentActivity activity;
    public final CloudSaveManager.SyncResultListener listener;

    public UploadAllDataCallback(FragmentActivity activity, CloudSaveManager.SyncResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onSignInFailed() {
        Logger2.info(CloudSaveManager.TAG, "uploadAllDataToOnline, onLogInFailed");
        CloudSaveManager.setLastSyncState(activity, "FAILED");
        listener.onError(new Throwable("Log in failed"));
    }

    @Override
    public void onSignedIn() {
        final List<String> types = LocalDataTypes.getTypes();
        new CompletableCreate(emitter -> {
            for (int i = 0; i < types.size(); i++) {
                try {
                    new CompletableCreate(new MultiplexCallback(20, activity, types.get(i))).blockingAwait();
                } catch (RuntimeException e) {
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    if (!"Local data not found".equals(cause.getMessage())) {
                        emitter.onError(cause);
                        return;
                    }
                }
                CloudSaveManager.setSyncProgress((i + 1) * 100 / types.size());
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            CloudSaveManager.setLastSyncState(activity, "SYNCED");
            listener.onSuccess();
        }, error -> {
            CloudSaveManager.setLastSyncState(activity, "FAILED");
            listener.onError(error);
        });
    }
}
