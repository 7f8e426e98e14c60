// Stand-in for Chartboost's com.chartboost.sdk.impl.p1 (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.chartboost.sdk.impl;

public class p1 {
    public static void c(com.chartboost.sdk.callbacks.BannerCallback p0, com.chartboost.sdk.ads.Banner p1) { }
}
