// Stand-in for the Vungle (Liftoff Monetize) SDK class com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.vungle.ads.internal;

public class BannerAdImpl$adPlayCallback$1 {
    public static void a(com.vungle.ads.internal.BannerAdImpl p0) { }
    public static void c(com.vungle.ads.internal.BannerAdImpl p0) { }
}
