// Stand-in for the AppLovin SDK class com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.mediation.adapters;

public class GoogleAdManagerMediationAdapter {
    public static void b(com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter p0, java.lang.String p1, com.google.android.gms.ads.rewarded.RewardItem p2) { }
    public static void a(com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter p0, java.lang.String p1, com.google.android.gms.ads.rewarded.RewardItem p2) { }
}
