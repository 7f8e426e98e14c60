package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.LocalTaskContainerFragment;

/**
 * Run once the My Works tab's sign-out is done: the sync state goes back to "NONE" and the panel
 * to log-in.
 */
public final class SignedOutCallback implements SavedGamesHelper.SilentSignInCallback {
    public final FragmentActivity activity;
    public final LocalTaskContainerFragment fragment;

    public SignedOutCallback(FragmentActivity activity, LocalTaskContainerFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onSilentSignInDone() {
        CloudSaveManager.setLastSyncState(activity, "NONE");
        if (fragment.getActivity() != null) {
            fragment.showNotLoggedIn();
        }
    }
}
