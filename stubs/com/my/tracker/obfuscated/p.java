// Stand-in for the myTracker SDK class com.my.tracker.obfuscated.p (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.tracker.obfuscated;

public class p {
    public static void z(com.my.tracker.obfuscated.p p0, com.my.tracker.obfuscated.p.a p1, java.util.List p2) { }
    public static void w(com.my.tracker.obfuscated.p p0, com.my.tracker.obfuscated.p.c p1, java.util.List p2) { }
    public static class a {
    }
    public static class c {
    }
    public static void s(com.my.tracker.obfuscated.p p0, com.my.tracker.MyTracker.FlushListener p1) { }
}
