// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.j (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.impl.sdk;

public class j {
    public static void o(com.applovin.impl.sdk.j p0, com.applovin.sdk.AppLovinSdk.SdkInitializationListener p1) { }
}
