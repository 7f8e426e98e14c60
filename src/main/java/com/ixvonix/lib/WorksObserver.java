package com.ixvonix.lib;

import android.view.View;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.LocalTaskContainerFragment;

/**
 * Observers of the My Works tab; kind 0 shows the finished-pictures count on the done tab and in
 * the synced panel, kind 1 follows the cloud sync state: syncing shows the syncing panel, synced
 * the synced panel with its time, a failure the tap-to-sync hint, anything else while signed out
 * the log-in panel.
 */
public final class WorksObserver implements Observer<Object> {
    public final LocalTaskContainerFragment fragment;
    public final int kind;

    public WorksObserver(LocalTaskContainerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            String count = String.valueOf(value == null ? 0 : value);
            if (fragment.tvTabDoneCount != null) {
                fragment.tvTabDoneCount.setText(count);
            }
            if (fragment.tvSyncedFinishedPicturesValue != null) {
                fragment.tvSyncedFinishedPicturesValue.setText(count);
            }
            return;
        }
        SyncState state = (SyncState) value;
        if (state == null || fragment.getActivity() == null) {
            return;
        }
        switch (state.state) {
            case "SYNCING":
                if (fragment.llNotLogIn != null) {
                    fragment.llNotLogIn.setVisibility(View.INVISIBLE);
                }
                if (fragment.clLogInSynced != null) {
                    fragment.clLogInSynced.setVisibility(View.INVISIBLE);
                }
                if (fragment.llLogInSyncing != null) {
                    fragment.llLogInSyncing.setVisibility(View.VISIBLE);
                }
                if (fragment.tvSyncingAccountName != null) {
                    fragment.tvSyncingAccountName.setText(GoogleAccountHelper.getAccountName(fragment.getActivity()));
                }
                return;
            case "SYNCED":
                fragment.showSynced(state.time);
                return;
            case "FAILED":
                if (fragment.tvClickToSync != null) {
                    fragment.tvClickToSync.setVisibility(View.VISIBLE);
                }
                return;
            default:
                if (!SavedGamesHelper.hasDrivePermission(fragment.getActivity())) {
                    fragment.showNotLoggedIn();
                }
        }
    }
}
