// Stand-in for the InMobi SDK class com.inmobi.media.l5 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.inmobi.media;

public class l5 {
    public static void B(com.inmobi.media.l5 p0, com.inmobi.ads.AdMetaInfo p1) { }
    public static void A(com.inmobi.media.l5 p0) { }
}
