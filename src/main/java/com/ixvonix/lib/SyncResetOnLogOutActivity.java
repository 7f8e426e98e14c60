/*
 * Sign-out callback used by LogInDialogCallback.onPrepareSync. Once sign-out is done, it sets the
 * last sync state to NONE for the activity, keeping the stored time string.
 */
package com.ixvonix.lib;

import androidx.appcompat.app.AppCompatActivity;

/**
 * syncResetOnLogOutActivity
 */
public final class SyncResetOnLogOutActivity implements SavedGamesHelper.SilentSignInCallback {

    public final AppCompatActivity activity;

    public SyncResetOnLogOutActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSilentSignInDone() {
        CloudSaveManager.setLastSyncState(this.activity, "NONE");
    }
}
