// Stand-in for the Vungle (Liftoff Monetize) SDK class com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.vungle.ads.internal.load;

public class DefaultAdLoader$fetchAdMetadata$1 {
    public static void a(com.vungle.ads.internal.load.DefaultAdLoader p0, com.vungle.ads.internal.model.Placement p1, com.vungle.ads.internal.network.Response p2) { }
}
