/*
 * When the logout dialog's listener fires, sets the cloud save sync state for the stored activity
 * to NONE and does nothing else.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.CloudSaveManager;

public final class ResetCallback implements LogoutDialog.LogoutListener {
    public final FragmentActivity activity;

    public ResetCallback(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final void onLogout() {
        CloudSaveManager cloudSaveManager = CloudSaveManager.INSTANCE;
        FragmentActivity parentActivity = this.activity;
        cloudSaveManager.getClass();
        CloudSaveManager.updateSyncState(parentActivity, "NONE");
    }
}
