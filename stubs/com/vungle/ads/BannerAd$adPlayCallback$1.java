// Stand-in for the Vungle (Liftoff Monetize) SDK class com.vungle.ads.BannerAd$adPlayCallback$1 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.vungle.ads;

public class BannerAd$adPlayCallback$1 {
    public static void f(com.vungle.ads.BannerAd p0) { }
    public static void e(com.vungle.ads.BannerAd p0) { }
}
