// Stand-in for the AppLovin SDK class com.applovin.impl.ub (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.impl;

public class ub {
    public static interface b {
        void a(java.lang.Object p0);
    }
    public static class d {
        public static void d(com.applovin.impl.ub.b p0, java.lang.Object p1, java.lang.ref.WeakReference p2) { }
    }
}
