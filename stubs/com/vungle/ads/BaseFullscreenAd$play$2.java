// Stand-in for the Vungle (Liftoff Monetize) SDK class com.vungle.ads.BaseFullscreenAd$play$2 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.vungle.ads;

public class BaseFullscreenAd$play$2 {
    public static void d(com.vungle.ads.BaseFullscreenAd p0) { }
    public static void b(com.vungle.ads.BaseFullscreenAd p0) { }
}
