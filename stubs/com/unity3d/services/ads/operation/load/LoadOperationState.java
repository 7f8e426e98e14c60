// Stand-in for the Unity Ads SDK class com.unity3d.services.ads.operation.load.LoadOperationState (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
    public static void b(com.unity3d.services.ads.operation.load.LoadOperationState p0, com.unity3d.ads.UnityAds.UnityAdsLoadError p1, java.lang.String p2) { }
}
