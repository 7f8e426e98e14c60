/* Stand-in for Play Games saved games (play-services-games, not served): plain, only the members the code calls; without sign-in no snapshot opens. */
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {
    private Games() {
    }

    public static SnapshotsClient getSnapshotsClient(Context context, GoogleSignInAccount account) {
        return new SnapshotsClient(account);
    }
}
