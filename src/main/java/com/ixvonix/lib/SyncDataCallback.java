package com.ixvonix.lib;

import android.content.Context;

import com.norsalix.art.model.SaveGameBaseData;
import com.norsalix.art.model.SaveGameDiamondData;
import com.norsalix.art.model.SaveGameHintData;
import com.norsalix.art.model.SaveGamePrefsData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Syncs one data type with its saved game once it is fetched: without saved data, or when this
 * device's data is to be believed, the local data is uploaded; else the saved data is written
 * to this device (and, to merge, the result uploaded again), and the screens are told.
 */
public final class SyncDataCallback implements SavedGamesHelper.FetchCallback {

    public final Context context;
    public final CloudSaveManager.SyncResultListener listener;
    public final String type;
    public final boolean believeLocal;
    public final boolean mergeWhenLogIn;

    public SyncDataCallback(Context context, CloudSaveManager.SyncResultListener listener, String type, boolean believeLocal, boolean mergeWhenLogIn) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.believeLocal = believeLocal;
        this.mergeWhenLogIn = mergeWhenLogIn;
    }

    @Override
    public void onError(@NotNull Throwable th) {
        Logger2.info(CloudSaveManager.TAG, "sync " + type + " failed: " + th.getMessage());
        listener.onError(th);
    }

    @Override
    public void onLoaded(@Nullable SaveGameBaseData data) {
        if (data == null || believeLocal || !restore(context, data)) {
            CloudSaveManager.uploadDataToOnlineInternal(CloudSaveManager.instance, context, type);
        } else {
            CloudSaveManager.notifyLocalDataChange(type);
            if (mergeWhenLogIn) {
                CloudSaveManager.uploadDataToOnlineInternal(CloudSaveManager.instance, context, type);
            }
        }
        listener.onSuccess();
    }

    /** Writes the saved data to this device; false for a kind that only this device's data makes. */
    static boolean restore(Context context, SaveGameBaseData data) {
        if (data instanceof SaveGamePrefsData) {
            ((SaveGamePrefsData) data).restore(context);
        } else if (data instanceof SaveGameHintData) {
            PrefsHelper.putInt(context, ((SaveGameHintData) data).hintCount, "prefRewardHintCount");
        } else if (data instanceof SaveGameDiamondData) {
            PrefsHelper.putInt(context, ((SaveGameDiamondData) data).diamondCount, "prefDiamondCount");
        } else {
            return false;
        }
        return true;
    }
}
