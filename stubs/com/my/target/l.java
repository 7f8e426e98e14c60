// Stand-in for the myTarget SDK class com.my.target.l (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.target;

public class l {
    public java.lang.Object b(com.my.target.s5 p0, android.content.Context p1) { return null; }
    public static interface b {
        void a(com.my.target.q p0, com.my.target.m p1);
    }
}
