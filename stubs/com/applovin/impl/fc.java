// Stand-in for the AppLovin SDK class com.applovin.impl.fc (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.impl;

public class fc {
    public static void j(com.applovin.adview.AppLovinAdViewEventListener p0, com.applovin.sdk.AppLovinAd p1, com.applovin.adview.AppLovinAdView p2) { }
    public static void D(com.applovin.sdk.AppLovinAdRewardListener p0, com.applovin.sdk.AppLovinAd p1, java.util.Map p2) { }
    public static void g(com.applovin.sdk.AppLovinAdRewardListener p0, com.applovin.sdk.AppLovinAd p1, java.util.Map p2) { }
    public static void q(com.applovin.adview.AppLovinAdViewEventListener p0, com.applovin.sdk.AppLovinAd p1, com.applovin.adview.AppLovinAdView p2) { }
}
