package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * The My Works account panel's state. loginState holds the live "signed in to Drive" flag,
 * syncState the live cloud sync state that CloudSaveManager sets.
 */
public final class AccountViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> signedIn = new MutableLiveData<>();
    public final MutableLiveData<MutableLiveData<Boolean>> loginState = new MutableLiveData<>();
    public final MutableLiveData<MutableLiveData<SyncState>> syncState = new MutableLiveData<>();

    public AccountViewModel(@NonNull Application application) {
        super(application);
        loginState.setValue(signedIn);
        syncState.setValue(((SyncStateHolder) CloudSaveManager.syncStateHolder.getValue()).syncState);
        refreshLogin();
    }

    /** Re-reads whether the player is signed in with Drive access. */
    public final void refreshLogin() {
        signedIn.setValue(SavedGamesHelper.hasDrivePermission(getApplication()));
    }
}
