// Stand-in for the AppLovin SDK class com.applovin.impl.c5 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.impl;

public class c5 {
    public static void a(com.applovin.impl.c5 p0, com.applovin.impl.sdk.ad.b p1, androidx.browser.customtabs.CustomTabsSession p2) { }
}
