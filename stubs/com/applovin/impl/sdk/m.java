// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.m (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.impl.sdk;

public class m {
    public static void a(com.applovin.impl.sdk.m p0, java.lang.Long p1, java.lang.Object p2) { }
}
