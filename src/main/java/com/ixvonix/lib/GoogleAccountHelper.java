package com.ixvonix.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * The signed-in Google account as the My Works tab shows it.
 */
public final class GoogleAccountHelper {

    public static final GoogleAccountHelper INSTANCE = new GoogleAccountHelper();

    private GoogleAccountHelper() {
    }

    /** The account's display name, else its e-mail; null when nobody is signed in. */
    @Nullable
    public static String getAccountName(@NonNull Context context) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null) {
            return null;
        }
        return account.getDisplayName() != null ? account.getDisplayName() : account.getEmail();
    }
}
