// Stand-in for the InMobi SDK class com.inmobi.media.i1 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.inmobi.media;

public class i1 {
    public static void b(com.inmobi.media.i1 p0, com.inmobi.ads.AdMetaInfo p1) { }
    public static void a(com.inmobi.media.i1 p0, com.inmobi.ads.AdMetaInfo p1) { }
}
