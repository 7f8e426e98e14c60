/*
 * Checks that without a signed-in account the saved-games helper neither signs in nor syncs, and
 * leaves local preferences alone. A hint count of 7 is written first. Silent sign-in must report
 * failure and leave no snapshots client. A fetch must report loaded with null data rather than an
 * error. The two callbacks are expected in exactly that order.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.norsalix.art.model.SaveGameBaseData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CloudSaveWithoutSignInTest {

    @Test
    public void withoutSignInNothingSyncsAndLocalDataStays() {
        Application app = RuntimeEnvironment.getApplication();
        // The file name is the package name plus _preferences, the name default shared preferences
        // use. commit writes the value before the helper runs.
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        prefs.edit().putInt("prefRewardHintCount", 7).commit();
        final List<String> events = new ArrayList<>();

        assertFalse(SavedGamesHelper.hasDrivePermission(app));
        SavedGamesHelper.silentSignIn(app, new SavedGamesHelper.SignInCallback() {
            @Override
            public void onSignInFailed() {
                events.add("sign-in failed");
            }

            @Override
            public void onSignedIn() {
                events.add("signed in");
            }
        });
        ShadowLooper.idleMainLooper();
        // Besides reporting failure, a failed silent sign-in must leave the shared snapshots
        // client unset.
        assertNull(SavedGamesHelper.snapshotsClient);

        SavedGamesHelper.fetchSavedData(app, "type_hint", new SavedGamesHelper.FetchCallback() {
            @Override
            public void onError(Throwable th) {
                events.add("error");
            }

            @Override
            public void onLoaded(SaveGameBaseData data) {
                events.add("loaded " + data);
            }
        });
        ShadowLooper.idleMainLooper();

        // "loaded null" comes from string concatenation of a null data object, so the fetch
        // completed without data instead of calling onError.
        assertEquals(List.of("sign-in failed", "loaded null"), events);
        // The count is still 7, so the failed sync did not overwrite local data.
        assertEquals(7, prefs.getInt("prefRewardHintCount", 0));
    }
}
