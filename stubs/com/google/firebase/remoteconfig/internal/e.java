// Stand-in for Firebase's com.google.firebase.remoteconfig.internal.e (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.google.firebase.remoteconfig.internal;

public class e {
    public static int[] p = null;
    public static boolean b;
    public static int c;
    public static com.google.firebase.remoteconfig.internal.d o = null;
    public static com.google.android.gms.common.util.Clock n = null;
    public static void b(java.net.HttpURLConnection p0) { }
    public static boolean d(java.lang.Integer p0) { return false; }
    public static java.lang.String f(java.io.InputStream p0) { return null; }
    public com.google.firebase.remoteconfig.internal.e j(java.net.HttpURLConnection p0) { return null; }
    public void k(java.util.Date p0) { }
    public void h() { }
    public void c() { }
    public void g(java.lang.Exception p0) { }
}
