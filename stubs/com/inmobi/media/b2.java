// Stand-in for InMobi's com.inmobi.media.b2 (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.inmobi.media;

public class b2 {
    public static void a(com.inmobi.media.b2 p0, android.view.ViewGroup p1) { }
}
