package com.ixvonix.lib;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Ends a silent sign-in: on success the saved-games client of the account is set up and the
 * callback hears onSignedIn; otherwise it hears onSignInFailed.
 */
public final class SignInCompleteListener implements OnCompleteListener<GoogleSignInAccount> {

    public final Context context;
    public final SavedGamesHelper.SignInCallback callback;

    public SignInCompleteListener(Context context, SavedGamesHelper.SignInCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
        GoogleSignInAccount account = task.isSuccessful() ? task.getResult() : null;
        if (account == null) {
            Logger2.info(SavedGamesHelper.TAG, "silentSignIn failed: " + task.getException());
            callback.onSignInFailed();
            return;
        }
        SavedGamesHelper.snapshotsClient = Games.getSnapshotsClient(context, account);
        callback.onSignedIn();
    }
}
