// Stand-in for the myTracker SDK class com.my.tracker.obfuscated.u (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.tracker.obfuscated;

public class u {
    public static void b(com.my.tracker.obfuscated.u p0, java.lang.String p1, java.lang.String p2) { }
}
