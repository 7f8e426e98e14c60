// Stand-in for the Vungle (Liftoff Monetize) SDK class com.vungle.ads.NativeAd (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.vungle.ads;

public class NativeAd {
    public static void c(com.vungle.ads.NativeAd p0, android.view.View p1) { }
}
