// Stand-in for the InMobi SDK class com.inmobi.media.q5 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.inmobi.media;

public class q5 {
    public static void e(com.inmobi.media.q5 p0, java.lang.String p1, java.lang.String p2) { }
    public static void c(com.inmobi.media.q5 p0, java.lang.String p1, java.lang.String p2) { }
    public static void c(com.inmobi.media.q5 p0, java.lang.String p1) { }
}
