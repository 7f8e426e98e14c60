// Stand-in for the myTarget SDK class com.my.target.ads.BaseInterstitialAd (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.target.ads;

public class BaseInterstitialAd {
    public void handleResult(com.my.target.g4 p0, com.my.target.m p1) { }
}
