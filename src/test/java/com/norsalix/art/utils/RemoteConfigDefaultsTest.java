package com.norsalix.art.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** With nothing fetched, the bundled defaults are in force and the admin gates stay closed. */
public class RemoteConfigDefaultsTest {
    @Test
    public void adminGatesStayClosed() {
        FirebaseRemoteConfigManager manager = FirebaseRemoteConfigManager.getInstance();
        // DeveloperActivity opens only when the configured version is at most the build's.
        long adminVersion = manager.getLong("admin_version_code", (Long) manager.defaultValues.get("admin_version_code"));
        assertTrue(adminVersion > Integer.MAX_VALUE);
        // ResourceValidationActivity rejects every token while the password is empty.
        assertTrue(manager.getString("admin_password", (String) manager.defaults.get("admin_password")).isEmpty());
        assertEquals(0L, FirebaseRemoteConfigManager.RemoteConfigSnapshot.load(null).receivedTime);
    }

    @Test
    public void callersReadTheDefaults() {
        assertEquals(3L, FirebaseRemoteConfigManager.Companion.getInstance().getLong("Discover_Flop_Times", 0L));
        assertEquals("off", FirebaseRemoteConfigManager.fromContext(null).getString("show_unlockimage_dialog", "x"));
        assertEquals("fallback", FirebaseRemoteConfigManager.getInstance().getString("checkin_reward", "fallback"));
        assertFalse(FirebaseRemoteConfigManager.getInstance().getBoolean("yearly_subscription_freetrial_enable", true));
        assertEquals(null, FirebaseRemoteConfigManager.getInstance().load());
    }
}
