// Stand-in for the Chartboost SDK class com.chartboost.sdk.impl.h0 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.chartboost.sdk.impl;

public class h0 {
    public static void a(com.chartboost.sdk.impl.h0 p0, com.chartboost.sdk.impl.e2 p1) { }
}
