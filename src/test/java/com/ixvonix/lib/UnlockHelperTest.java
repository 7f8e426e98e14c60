/*
 * Runs UnlockHelper.load on a bare Robolectric activity, with a listener that records each
 * callback as a string. It then checks the exact callbacks and their order.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** With no ad to fill it, an unlock reports the failed request and then that it finished. */
@RunWith(RobolectricTestRunner.class)
public class UnlockHelperTest {
    @Test
    public void unlockWithoutFillFailsThenFinishes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> steps = new ArrayList<>();
        new UnlockHelper().load(activity, new UnlockHelper.Listener() {
            @Override
            public void onRequestFailed(int code, String message) {
                steps.add("failed " + code + ": " + message);
            }

            @Override
            public void onFinished() {
                steps.add("finished");
            }
        });
        // Drains the main looper so any posted callbacks have run before the order is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("failed 0: No fill.", "finished"), steps);
    }
}
