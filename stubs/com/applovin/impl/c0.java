// Stand-in for the AppLovin SDK class com.applovin.impl.c0 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.impl;

public class c0 {
    public static void b(com.applovin.impl.z p0, com.applovin.impl.sdk.j p1, com.applovin.mediation.MaxDebuggerAdUnitDetailActivity p2) { }
}
