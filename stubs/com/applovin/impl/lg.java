// Stand-in for the AppLovin SDK class com.applovin.impl.lg (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.impl;

public class lg {
    public static void f(com.applovin.impl.lg p0, java.lang.String p1, java.lang.Runnable p2) { }
}
