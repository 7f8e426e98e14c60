// Stand-in for the InMobi SDK class com.inmobi.media.ab (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.inmobi.media;

public class ab {
    public static void c(java.lang.String p0, java.util.Map p1, com.inmobi.media.fb p2) { }
}
