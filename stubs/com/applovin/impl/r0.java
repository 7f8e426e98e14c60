// Stand-in for the AppLovin SDK class com.applovin.impl.r0 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.impl;

public class r0 {
    public static void k0(com.applovin.impl.s0.a p0, java.lang.String p1, com.applovin.impl.s0 p2) { }
}
