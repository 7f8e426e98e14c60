/*
 * Each test edits the map of the remote-config singleton, starts an admin screen by intent through
 * AppDriver, then checks whether the screen finished or kept its password overlay. The map
 * outlives a single test, so an entry put in is removed again afterwards.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.ixvonix.lib.AdSwitch;
import com.norsalix.art.AppDriver;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The admin screens stay shut while remote config holds no admin values (no admin version, no
 * admin password). The screens are started by class name, as the manifest names them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdminGatesTest {
    private static final String DEVELOPER = "com.norsalix.art.activity.DeveloperActivity";
    private static final String VALIDATION = "com.norsalix.art.activity.ResourceValidationActivity";

    @Test
    public void developerPanelClosesBelowAdminVersion() throws Exception {
        // Without the version entry, the developer screen finishes during start.
        FirebaseRemoteConfigManager.getInstance().map.remove("admin_version_code");
        Activity screen = AppDriver.start(new Intent().setClassName(AppDriver.app(), DEVELOPER));
        assertTrue(screen.isFinishing());
        int overlay = screen.getResources().getIdentifier("cl_password", "id", screen.getPackageName());
        // The overlay id is not found in the view tree of the finished screen.
        assertNull(screen.findViewById(overlay));
    }

    @Test
    public void developerToolsStayCoveredWithoutStoredPassword() throws Exception {
        // Only the version gate is opened (as if remote config had sent a version of 0).
        FirebaseRemoteConfigManager.getInstance().map.put("admin_version_code", 0L);
        // The finally removes the version entry even when an assertion fails, so later tests see
        // the map without it.
        try {
            Activity screen = AppDriver.start(new Intent().setClassName(AppDriver.app(), DEVELOPER));
            assertFalse(screen.isFinishing());
            View overlay = screen.findViewById(id(screen, "cl_password"));
            assertEquals(View.VISIBLE, overlay.getVisibility());
            // Each text, the empty one included, is typed and submitted, and the overlay must
            // still be visible after every submit.
            for (String guess : new String[] {"", "halloween2023", "admin"}) {
                ((EditText) screen.findViewById(id(screen, "et_password"))).setText(guess);
                AppDriver.click(screen, "tv_enter_password");
                assertEquals(View.VISIBLE, overlay.getVisibility());
            }
        } finally {
            FirebaseRemoteConfigManager.getInstance().map.remove("admin_version_code");
        }
    }

    /**
     * Resolves an id name on this screen's package; the result is 0 when the name is unknown.
     */
    private static int id(Activity screen, String name) {
        return screen.getResources().getIdentifier(name, "id", screen.getPackageName());
    }

    @Test
    public void validationRefusesEveryTokenWithoutAdminPassword() throws Exception {
        // With the password entry removed, nothing stored can match a token.
        FirebaseRemoteConfigManager.getInstance().map.remove("admin_password");
        // Both an empty token and a non-empty one make the validation screen finish.
        for (String token : new String[] {"", "secret"}) {
            Activity screen = AppDriver.start(new Intent().setClassName(AppDriver.app(), VALIDATION).putExtra("token", token));
            assertTrue(screen.isFinishing());
        }
        // The run's switches were never touched: ads stay as configured.
        assertTrue(AdSwitch.enabled);
    }
}
