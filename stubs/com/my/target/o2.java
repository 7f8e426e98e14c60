// Stand-in for the myTarget SDK class com.my.target.o2 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.target;

public class o2 {
    public static void a(java.lang.ref.WeakReference p0, com.my.target.common.models.ImageData p1, com.my.target.o2.b p2, boolean p3) { }
    public void a(boolean p0) { }
    public static interface b {
        void a(boolean p0);
    }
}
