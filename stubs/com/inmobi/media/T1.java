// Stand-in for the InMobi SDK class com.inmobi.media.T1 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.inmobi.media;

public class T1 {
    public static void a(com.inmobi.media.N1 p0, com.inmobi.media.T1 p1, android.os.Handler p2) { }
}
