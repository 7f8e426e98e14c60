// Stand-in for the Unity Ads SDK class com.unity3d.services.banners.BannerView (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.unity3d.services.banners;

public class BannerView {
    public static void a(com.unity3d.services.banners.BannerView p0) { }
}
