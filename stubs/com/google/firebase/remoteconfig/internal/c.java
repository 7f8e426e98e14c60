// Stand-in for Firebase's com.google.firebase.remoteconfig.internal.c (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.google.firebase.remoteconfig.internal;

public class c {
    public static int[] k_3 = null;
    public java.lang.Object b(long p0, com.google.android.gms.tasks.Task p1, java.util.Map p2) { return null; }
}
