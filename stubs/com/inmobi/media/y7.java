// Stand-in for the InMobi SDK class com.inmobi.media.y7 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.inmobi.media;

public class y7 {
    public static void a(com.inmobi.media.y7 p0, com.inmobi.media.E7 p1, android.view.ViewGroup p2) { }
}
