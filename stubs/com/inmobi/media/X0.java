// Stand-in for the InMobi SDK class com.inmobi.media.X0 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.inmobi.media;

public class X0 {
    public static void b(com.inmobi.media.k p0, java.lang.String p1) { }
}
