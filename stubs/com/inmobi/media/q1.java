// Stand-in for the InMobi SDK class com.inmobi.media.q1 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.inmobi.media;

public class q1 {
    public static void e(com.inmobi.media.q1 p0) { }
}
