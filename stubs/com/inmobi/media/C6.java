// Stand-in for the InMobi SDK class com.inmobi.media.C6 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.inmobi.media;

public class C6 {
    public static void a(com.inmobi.media.H1 p0, com.inmobi.media.C6 p1) { }
}
