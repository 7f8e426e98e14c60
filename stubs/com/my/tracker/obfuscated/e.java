// Stand-in for the myTracker SDK class com.my.tracker.obfuscated.e (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.tracker.obfuscated;

public class e {
    public static void a(com.my.tracker.obfuscated.e p0, com.my.tracker.obfuscated.r0 p1, com.google.android.gms.appset.AppSetIdInfo p2) { }
}
