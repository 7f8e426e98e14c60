package com.ixvonix.lib;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Saved games for the background upload job: uploads a type's local data for the signed-in user.
 */
public final class SavedGamesRepository {

    public final Context context;

    public SavedGamesRepository(@NonNull Context context) {
        this.context = context;
    }

    public void upload(@NonNull String type) {
        CloudSaveManager.uploadDataToOnlineInternal(CloudSaveManager.instance, context, type);
    }
}
