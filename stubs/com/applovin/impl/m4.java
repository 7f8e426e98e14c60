// Stand-in for the AppLovin SDK class com.applovin.impl.m4 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.impl;

public class m4 {
    public static void b(com.applovin.impl.m4 p0, com.applovin.impl.i4 p1, android.app.Activity p2) { }
}
