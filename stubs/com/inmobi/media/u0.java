// Stand-in for InMobi's com.inmobi.media.u0 (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.inmobi.media;

public class u0 {
    public static void a(com.inmobi.media.w0 p0, java.lang.ref.WeakReference p1) { }
}
