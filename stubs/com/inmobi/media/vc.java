// Stand-in for the InMobi SDK class com.inmobi.media.vc (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.inmobi.media;

public class vc {
    public static void a(com.inmobi.commons.core.configs.AdConfig.WebAssetCacheConfig p0, com.inmobi.media.vc p1, android.content.Context p2) { }
}
