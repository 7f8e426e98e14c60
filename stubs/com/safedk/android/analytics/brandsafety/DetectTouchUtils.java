/* Stand-in for SafeDK (AppLovin ad SDK instrumentation; no registry serves it): plain, only the members the code calls. */
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.view.View;

public final class DetectTouchUtils {
    private DetectTouchUtils() {
    }

    /** The SDK watches touches on ad screens; with no ads there is nothing to watch. */
    public static void activityOnTouch(String sdkPackage, MotionEvent event) {
    }

    public static void viewOnTouch(String sdkPackage, View view, MotionEvent event) {
    }
}
