/* Stand-in for Google Sign-In (play-services-auth) in this build: plain, only the members the code calls; nobody is ever signed in. */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Scope;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    /** Nobody has signed in. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }

    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        if (account == null) {
            return false;
        }
        for (Scope scope : scopes) {
            if (!account.getGrantedScopes().contains(scope)) {
                return false;
            }
        }
        return true;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }
}
