package com.norsalix.art.activity;

import android.app.Activity;
import android.app.AlertDialog;

import com.ixvonix.lib.CloudSaveManager;
import com.norsalix.art.PaintingApplication;

/**
 * Signing out of the saved games: the dialog that tells why the player is signed out (the app came
 * back from the background signed out, or the account signed in on another device), and the sign
 * out itself (local data stays).
 */
public final class LoginViewModel {
    public static final int LOGOUT_BY_IS_MAIN_APP_VISIBLE_FROM_BACKGROUD = 1;
    public static final int LOGIN_ON_DIFFERENCE_DEVICE = 2;

    private LoginViewModel() {
    }

    public static AlertDialog showLogoutDialog(Activity activity, int reason, Runnable onConfirm) {
        String message = reason == LOGIN_ON_DIFFERENCE_DEVICE
                ? "Your account signed in on another device, so you are signed out here."
                : "You have been signed out.";
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> onConfirm.run())
                .show();
    }

    public static void logout() {
        CloudSaveManager.logout(PaintingApplication.appContext, () -> {
        });
    }
}
