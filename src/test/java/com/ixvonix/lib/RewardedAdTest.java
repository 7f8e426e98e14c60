/*
 * Drives rewarded ads through a loader from AdLoaders and through AdManager when the request gets
 * no fill. In that case every path must end in a failure callback and never in a reward. The
 * load's outcome is checked only after the main looper has run. The show's outcome is checked
 * right after the call.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdTest {

    @Test
    public void aRewardedAdRequestEndsInNoFill() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        // The same loader object is used for both load and show, so show sees the failed load.
        AdLoader loader = AdLoaders.rewardLoader.getValue();
        loader.load(activity, new AdLoader.Listener() {
            @Override
            public void AdLoaded(Object ad) {
                events.add("loaded");
            }

            @Override
            public void AdFailed(String error) {
                events.add("failed: " + error);
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("failed: No fill."), events);

        // nothing loaded, so showing reports a failure to show and no reward
        loader.show(activity, new AdCallbacks.Listener() {
            @Override
            public void onFailed(int code, String error) {
                events.add("not shown");
            }

            @Override
            public void onRewarded(int amount, String type) {
                events.add("rewarded");
            }
        });
        assertEquals(List.of("failed: No fill.", "not shown"), events);
    }

    @Test
    public void aPlacementWithoutFillIsNeverReady() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AdLocation> unlock = AdLocations.of("ad_location_unlock");
        AdManager.loadRewarded(activity, "unlock", unlock);
        ShadowLooper.idleMainLooper();
        // Both readiness checks, by placement list and by name, must agree that nothing loaded.
        assertFalse(AdManager.isRewardedReady(activity, unlock));
        assertFalse(AdManager.isLoaded("unlock"));
        final List<String> events = new ArrayList<>();
        // With nothing loaded, showRewarded reports through onAdFailedToLoad before the assertion
        // that follows, and onRewarded is never called.
        AdManager.showRewarded(activity, "unlock", unlock, new AdManager.AdListener() {
            @Override
            public void onAdFailedToLoad(String error) {
                events.add("failed");
            }

            @Override
            public void onRewarded(int amount, String type) {
                events.add("rewarded");
            }
        });
        assertEquals(List.of("failed"), events);
    }
}
