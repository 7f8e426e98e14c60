/*
 * Links the two choices of LogInDialogFragment to CloudSaveManager. Syncing everything passes
 * believeLocal false and ignores the result; the other choice signs out through prepareSync and
 * then resets the sync state to NONE.
 */
package com.ixvonix.lib;

import androidx.appcompat.app.AppCompatActivity;

import com.norsalix.art.activity.fragment.LogInDialogFragment;

/**
 * LogInDialogCallback
 */
public final class LogInDialogCallback implements LogInDialogFragment.Callback {

    public final AppCompatActivity activity;

    public LogInDialogCallback(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSyncAll() {
        NoOpSyncListener listener = new NoOpSyncListener();

        boolean believeLocal = false;
        CloudSaveManager.syncAllData(activity, listener, believeLocal);
    }

    @Override
    public void onPrepareSync() {
        SyncResetOnLogOutActivity callback = new SyncResetOnLogOutActivity(activity);
        CloudSaveManager.prepareSync(activity, callback);
    }
}
