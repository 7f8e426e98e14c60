// Stand-in for the InMobi SDK class com.inmobi.media.R9 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.inmobi.media;

public class R9 {
    public static void a(com.inmobi.media.R9 p0, java.lang.String p1) { }
}
