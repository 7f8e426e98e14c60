// Stand-in for the Unity Ads SDK class com.unity3d.services.ads.operation.show.ShowModuleDecoratorTimeout (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.unity3d.services.ads.operation.show;

public class ShowModuleDecoratorTimeout {
    public static void a(com.unity3d.services.ads.operation.show.ShowOperationState p0, com.unity3d.ads.UnityAds.UnityAdsShowError p1, java.lang.String p2) { }
}
