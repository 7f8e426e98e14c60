// Stand-in for the Vungle (Liftoff Monetize) SDK class com.vungle.ads.internal.ImpressionTracker (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.vungle.ads.internal;

public class ImpressionTracker {
    public static interface ImpressionListener {
        void onImpression(android.view.View p0);
    }
}
