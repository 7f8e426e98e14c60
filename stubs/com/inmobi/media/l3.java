// Stand-in for InMobi's com.inmobi.media.l3 (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.inmobi.media;

public class l3 {
    public static void b(android.view.WindowInsets p0, android.content.Context p1) { }
}
