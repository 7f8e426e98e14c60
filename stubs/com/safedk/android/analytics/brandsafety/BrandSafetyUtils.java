/* Stand-in for SafeDK (AppLovin ad SDK instrumentation; no registry serves it): plain, only the members the code calls. */
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

public final class BrandSafetyUtils {
    private BrandSafetyUtils() {
    }

    /** The SDK watches intents for ad clicks; with no ads there is nothing to watch. */
    public static void detectAdClick(Intent intent, String sdkPackage) {
    }
}
