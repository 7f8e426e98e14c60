// Stand-in for the AppLovin SDK class com.applovin.impl.q1 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.impl;

public class q1 {
    public static class a {
        public static void e(com.applovin.impl.q1.a p0, com.applovin.impl.e9 p1, com.applovin.impl.p5 p2) { }
    }
}
