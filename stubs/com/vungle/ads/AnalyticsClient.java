// Stand-in for the Vungle (Liftoff Monetize) SDK class com.vungle.ads.AnalyticsClient (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.vungle.ads;

public class AnalyticsClient {
    public static void c(com.vungle.ads.internal.executor.VungleThreadPoolExecutor p0) { }
}
