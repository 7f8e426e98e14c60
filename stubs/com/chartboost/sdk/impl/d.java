// Stand-in for the Chartboost SDK class com.chartboost.sdk.impl.d (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.chartboost.sdk.impl;

public class d {
    public static void a(com.chartboost.sdk.callbacks.AdCallback p0, com.chartboost.sdk.ads.Ad p1, java.lang.String p2) { }
}
