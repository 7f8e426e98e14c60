package com.ixvonix.lib;

import android.content.Context;

/**
 * After signing out: the saved-games client is dropped, the sync state goes back to "NONE" and
 * the callback hears that it is done. Local data stays as it is.
 */
public final class SignOutHandler {

    public final Context context;
    public final SavedGamesHelper.SilentSignInCallback callback;
    public final boolean believeLocal;
    public final boolean mergeWhenLogIn;

    public SignOutHandler(Context context, SavedGamesHelper.SilentSignInCallback callback, boolean believeLocal, boolean mergeWhenLogIn) {
        this.context = context;
        this.callback = callback;
        this.believeLocal = believeLocal;
        this.mergeWhenLogIn = mergeWhenLogIn;
    }

    public void onSignedOut(boolean successful) {
        Logger2.info(CloudSaveManager.TAG, "signOut, successful=" + successful + " believeLocal=" + believeLocal
                + " mergeWhenLogIn=" + mergeWhenLogIn);
        SavedGamesHelper.snapshotsClient = null;
        CloudSaveManager.setLastSyncState(context, "NONE");
        if (callback != null) {
            callback.onSilentSignInDone();
        }
    }
}
