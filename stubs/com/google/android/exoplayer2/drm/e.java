// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.drm.e (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.google.android.exoplayer2.drm;

public class e {
    public void n(int p0, java.lang.Object p1, java.lang.Exception p2) { }
    public static class a {
        public static int a;
        public static java.lang.Object b = null;
        public void e(java.lang.Exception p0) { }
    }
}
