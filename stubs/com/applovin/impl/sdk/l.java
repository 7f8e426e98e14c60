// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.l (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.impl.sdk;

public class l {
    public static void a(com.applovin.impl.sdk.l p0, com.applovin.impl.sdk.ad.b p1, android.content.Context p2) { }
}
