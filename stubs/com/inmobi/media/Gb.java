// Stand-in for the InMobi SDK class com.inmobi.media.Gb (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.inmobi.media;

public class Gb {
    public static void a(com.inmobi.media.Gb p0, java.lang.String p1) { }
    public static void a(com.inmobi.media.Gb p0, com.inmobi.media.h1 p1) { }
    public static void b(com.inmobi.media.Gb p0, com.inmobi.ads.InMobiAdRequestStatus p1) { }
    public static void a(com.inmobi.media.w0 p0, com.inmobi.media.Gb p1, com.inmobi.ads.InMobiAdRequestStatus p2) { }
    public static void b(com.inmobi.media.Gb p0, java.util.Map p1) { }
}
