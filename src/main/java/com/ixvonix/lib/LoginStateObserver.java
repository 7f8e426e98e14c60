package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.LocalTaskContainerFragment;

/**
 * Follows the signed-in flag for a screen; kind 4 is the My Works account panel: signed out shows
 * the log-in panel, signed in shows the synced panel with the last sync time.
 */
public final class LoginStateObserver implements Observer<Object> {
    public final int kind;
    public final FragmentActivity activity;
    public final LocalTaskContainerFragment fragment;

    public LoginStateObserver(int kind, FragmentActivity activity, LocalTaskContainerFragment fragment) {
        this.kind = kind;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        if (kind != 4) {
            throw new IllegalStateException("LoginStateObserver: unknown kind " + kind);
        }
        if (!Boolean.TRUE.equals(value)) {
            fragment.showNotLoggedIn();
            return;
        }
        String time = PrefsHelper.getString(activity, "prefLastSyncTimeString");
        fragment.showSynced(time == null ? "" : time);
    }
}
