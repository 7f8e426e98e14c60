// Stand-in for Firebase's com.google.firebase.messaging.a (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.google.firebase.messaging;

public class a {
    public static android.content.SharedPreferences a = null;
    public a(android.content.Context p0) {}
    public static java.lang.String a(java.lang.String p0, java.lang.String p1) { return null; }
    public static class a_2 {
        public static java.lang.String a = null;
        public static java.lang.String a(long p0, java.lang.String p1, java.lang.String p2) { return null; }
    }
}
