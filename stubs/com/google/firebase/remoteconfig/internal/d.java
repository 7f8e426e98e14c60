// Stand-in for Firebase's com.google.firebase.remoteconfig.internal.d (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.google.firebase.remoteconfig.internal;

public class d {
    public static java.util.Date f = null;
    public void d(int p0, java.util.Date p1) { }
}
