// Stand-in for the myTarget SDK class com.my.target.nativeads.NativeBannerAd (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.target.nativeads;

public class NativeBannerAd {
    public static void a(com.my.target.nativeads.NativeBannerAd p0, com.my.target.v6 p1, com.my.target.m p2) { }
}
