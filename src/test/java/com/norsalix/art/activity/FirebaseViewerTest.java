/*
 * Opens the remote-config viewer through AppDriver.start and checks that it has one row per key in
 * FirebaseRemoteConfigManager's map and shows "false" as the received value.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.norsalix.art.AppDriver;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The remote-config viewer lists every key in force and shows that nothing was received. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseViewerTest {
    @Test
    public void listsEveryKeyAndNothingReceived() throws Exception {
        FirebaseVerificationActivity screen = (FirebaseVerificationActivity) AppDriver.start(
                new Intent(AppDriver.app(), FirebaseVerificationActivity.class));
        // The expected row count is read from the map rather than fixed, so it follows the keys in
        // force.
        assertEquals(FirebaseRemoteConfigManager.getInstance().map.size(), screen.firebaseAdapter.getItemCount());
        assertEquals("false", screen.tvReceivedValue.getText().toString());
    }
}
