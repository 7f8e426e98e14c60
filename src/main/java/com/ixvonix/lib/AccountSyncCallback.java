package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.LocalTaskContainerFragment;

/**
 * Result of the My Works tab's cloud sync: success records "SYNCED" (with the time), a failure
 * "FAILED"; the sync-state observer then updates the panel.
 */
public final class AccountSyncCallback implements CloudSaveManager.SyncResultListener {
    public final FragmentActivity activity;
    public final LocalTaskContainerFragment fragment;

    public AccountSyncCallback(FragmentActivity activity, LocalTaskContainerFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        CloudSaveManager.setLastSyncState(activity, "SYNCED");
    }

    @Override
    public void onError(Throwable error) {
        Logger2.info(LocalTaskContainerFragment.TAG, "sync failed: " + error.getMessage());
        CloudSaveManager.setLastSyncState(activity, "FAILED");
    }
}
