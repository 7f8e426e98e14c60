// Stand-in for the AppLovin SDK class com.applovin.impl.jb (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.impl;

public class jb {
    public static void c(com.applovin.impl.jb p0, com.applovin.impl.sdk.ad.b p1, java.lang.Runnable p2) { }
}
