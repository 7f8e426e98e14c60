// Stand-in for the maticoo SDK class com.maticoo.sdk.core.imp.banner.BannerImp (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.maticoo.sdk.core.imp.banner;

public class BannerImp {
    public static void e(com.maticoo.sdk.core.imp.banner.BannerImp p0) { }
}
