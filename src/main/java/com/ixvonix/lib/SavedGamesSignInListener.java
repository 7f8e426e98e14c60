package com.ixvonix.lib;

import android.content.Context;

/**
 * The upload job's silent sign-in: once signed in the type's local data is uploaded; a failed
 * sign-in uploads nothing.
 */
public final class SavedGamesSignInListener implements SavedGamesHelper.SignInCallback {

    public final Context context;
    public final String type;
    public final SavedGamesRepository repository;

    public SavedGamesSignInListener(Context context, String type, SavedGamesRepository repository) {
        this.context = context;
        this.type = type;
        this.repository = repository;
    }

    @Override
    public void onSignedIn() {
        repository.upload(type);
    }

    @Override
    public void onSignInFailed() {
        Logger2.info(SavedGamesHelper.TAG, "upload job " + type + ": not signed in");
    }
}
