/*
 * Sign-out callback used by uploadIfDeviceAllowed through prepareSync. Once sign-out is done, it
 * sets the last sync state to NONE, keeping the stored time string, and logs the event.
 */
package com.ixvonix.lib;

import android.content.Context;

/**
 * SyncResetOnLogOut
 */
public final class SyncResetOnLogOut implements SavedGamesHelper.SilentSignInCallback {

    public final Context context;

    public SyncResetOnLogOut(Context context) {
        this.context = context;
    }

    @Override
    public void onSilentSignInDone() {
        CloudSaveManager.setLastSyncState(context, "NONE");
        Logger2.info(CloudSaveManager.TAG, "uploadDataToOnline, onLogOut");
    }
}
