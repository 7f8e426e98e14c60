// Stand-in for the Smaato SDK class com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.core.openmeasurement;

public class OMWebViewViewabilityTracker {
    public static void b(android.webkit.WebView p0) { }
}
