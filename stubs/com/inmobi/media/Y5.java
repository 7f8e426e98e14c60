// Stand-in for the InMobi SDK class com.inmobi.media.Y5 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.inmobi.media;

public class Y5 {
    public static void a(com.inmobi.media.Y5 p0, android.content.Context p1) { }
}
