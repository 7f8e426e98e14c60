// Stand-in for the Vungle (Liftoff Monetize) SDK class com.vungle.ads.internal.network.TpatSender (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.vungle.ads.internal.network;

public class TpatSender {
    public static void a(com.vungle.ads.internal.network.TpatSender p0, java.lang.String p1, java.lang.String p2) { }
}
