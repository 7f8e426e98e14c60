package com.norsalix.art.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.content.Intent;
import com.ixvonix.lib.AdSwitch;
import com.norsalix.art.AppDriver;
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

    private static boolean built(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Test
    public void developerPanelClosesBelowAdminVersion() throws Exception {
        assumeTrue(built(DEVELOPER));
        Activity screen = AppDriver.start(new Intent().setClassName(AppDriver.app(), DEVELOPER));
        assertTrue(screen.isFinishing());
        int overlay = screen.getResources().getIdentifier("cl_password", "id", screen.getPackageName());
        assertNull(screen.findViewById(overlay));
    }

    @Test
    public void validationRefusesEveryTokenWithoutAdminPassword() throws Exception {
        assumeTrue(built(VALIDATION));
        for (String token : new String[] {"", "secret"}) {
            Activity screen = AppDriver.start(new Intent().setClassName(AppDriver.app(), VALIDATION).putExtra("token", token));
            assertTrue(screen.isFinishing());
        }
        // The run's switches were never touched: ads stay as configured.
        assertTrue(AdSwitch.enabled);
    }
}
