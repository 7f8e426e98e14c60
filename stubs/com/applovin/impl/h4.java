// Stand-in for the AppLovin SDK class com.applovin.impl.h4 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.impl;

public class h4 {
    public static void f(com.applovin.impl.h4 p0, android.app.Activity p1, com.applovin.impl.h4.b p2) { }
    public static class b {
    }
}
