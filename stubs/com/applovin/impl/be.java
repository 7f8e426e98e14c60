// Stand-in for the AppLovin SDK class com.applovin.impl.be (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.impl;

public class be {
    public static class a {
        public static void c(com.applovin.impl.be.a p0, com.applovin.impl.be p1, com.applovin.impl.td p2) { }
    }
}
