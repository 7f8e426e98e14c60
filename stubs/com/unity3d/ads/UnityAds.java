// Stand-in for the Unity Ads SDK class com.unity3d.ads.UnityAds (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.unity3d.ads;

public class UnityAds {
    public static class UnityAdsLoadError {
    }
    public static class UnityAdsShowError {
    }
}
