// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.AppLovinAdServiceImpl (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
    public static void c(com.applovin.impl.sdk.AppLovinAdServiceImpl p0, com.applovin.impl.sdk.AppLovinError p1, com.applovin.sdk.AppLovinAdLoadListener p2) { }
}
