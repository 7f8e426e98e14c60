// Stand-in for the AppLovin SDK class com.applovin.mediation.adapters.GoogleMediationAdapter (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.mediation.adapters;

public class GoogleMediationAdapter {
    public static void c(com.applovin.mediation.adapters.GoogleMediationAdapter p0, java.lang.String p1, com.google.android.gms.ads.rewarded.RewardItem p2) { }
}
