// Stand-in for the AppLovin SDK class com.applovin.mediation.adapters.MolocoMediationAdapter (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.mediation.adapters;

public class MolocoMediationAdapter {
    public static void h(com.applovin.mediation.adapters.MolocoMediationAdapter p0, com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener p1, java.lang.String p2, com.moloco.sdk.publisher.MolocoAdError.ErrorType p3) { }
    public static void f(com.applovin.mediation.adapters.MolocoMediationAdapter p0, com.applovin.mediation.adapter.MaxAdapter.OnCompletionListener p1, com.moloco.sdk.publisher.MolocoInitStatus p2) { }
}
