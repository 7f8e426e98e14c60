// Stand-in for the AppLovin SDK class com.applovin.impl.z6 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.impl;

public class z6 {
    public static class a {
        public static void f(com.applovin.impl.z6.a p0, com.applovin.impl.z6 p1, java.lang.Exception p2) { }
    }
}
