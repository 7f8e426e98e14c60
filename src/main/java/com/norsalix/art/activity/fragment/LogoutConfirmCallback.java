/*
 * Sign-in callback that, once silent sign-in finishes, notifies the logout listener of the dialog
 * it was built with.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.SavedGamesHelper;

public class LogoutConfirmCallback implements SavedGamesHelper.SilentSignInCallback {
    public final LogoutDialog dialog;

    public LogoutConfirmCallback(LogoutDialog logoutDialog) {
        this.dialog = logoutDialog;
    }

    @Override
    public final void onSilentSignInDone() {
        // The listener is read when the callback fires, so one set after construction is still
        // used. A null listener means nothing happens.
        LogoutDialog.LogoutListener logoutListener = this.dialog.listener;
        if (logoutListener != null) {
            logoutListener.onLogout();
        }
    }
}
