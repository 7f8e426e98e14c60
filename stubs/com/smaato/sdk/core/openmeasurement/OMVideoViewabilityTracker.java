// Stand-in for the Smaato SDK class com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.core.openmeasurement;

public class OMVideoViewabilityTracker {
    public static void a(android.view.View p0) { }
}
