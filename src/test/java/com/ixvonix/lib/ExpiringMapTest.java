/*
 * Puts one value into an `ExpiringMap` with a 1000 ms timeout and moves the main-looper clock
 * forward. The value stays until exactly 1000 ms have passed, and then it is removed and the
 * expiry listener is told.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A value put leaves the map once its timeout has passed, and the listener hears of it. */
@RunWith(RobolectricTestRunner.class)
public class ExpiringMapTest {
    @Test
    public void valueExpiresAfterTimeout() {
        List<Object> expired = new ArrayList<>();
        ExpiringMap.ExpiryListener<String> listener = (key, value, map) -> expired.add(key + "=" + value);
        // The timeout is 1000 ms.
        ExpiringMap<String, String> map = new ExpiringMap<>(listener, 1000);
        map.put("ad", "loaded");

        // After 999 ms the value is still present and the listener has not been called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(map.containsKey("ad"));
        assertTrue(expired.isEmpty());

        // One more millisecond reaches the full 1000 ms, which is enough to remove the value and
        // pass its key and value to the listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(map.containsKey("ad"));
        assertEquals(List.of("ad=loaded"), expired);
    }
}
