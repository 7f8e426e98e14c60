/*
 * Checks the full-screen ad activity against a plain host activity. The activity reads its ad id
 * from the intent built by createIntent. The auto-close subclass finishes on its own after a delay
 * measured on the paused main-looper clock, and the base screen finishes on a tap.
 */
package com.norsalix.art.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdActivityTest {

    @Test
    public void theAutoCloseAdScreenClosesItselfAfterThreeSeconds() {
        // Plain activity used only as the Context that createIntent needs.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = FullScreenAdActivity.createIntent(host, "ad_location_native_continue");
        // setClass changes only the target component, so the extras createIntent put in still
        // reach the auto-close subclass.
        intent.setClass(host, AutoCloseFullScreenAdActivity.class);
        AutoCloseFullScreenAdActivity screen =
                Robolectric.buildActivity(AutoCloseFullScreenAdActivity.class, intent).setup().get();
        assertEquals("ad_location_native_continue", screen.adId);
        // The looper clock advances only here. Not finishing after 2 s but finishing after one
        // more second puts the close between 2 s and 3 s after setup.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(screen.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theAdScreenOpensByItsExtraAndATapClosesIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The controller is kept so the test can drive the screen through pause, stop and destroy
        // after the tap.
        ActivityController<FullScreenAdActivity> controller = Robolectric.buildActivity(
                FullScreenAdActivity.class, FullScreenAdActivity.createIntent(host, "ad_location_native_continue")).setup();
        FullScreenAdActivity screen = controller.get();
        assertEquals("ad_location_native_continue", screen.adId);
        // a tap on the screen's frame closes it
        ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
        // closing requests the next ad for the same id, which does not fill
        controller.pause().stop().destroy();
        // Runs main-looper tasks still queued after destroy, so work posted while closing runs
        // inside this test.
        ShadowLooper.idleMainLooper();
    }
}
