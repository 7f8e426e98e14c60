// Stand-in for the myTracker SDK class com.my.tracker.obfuscated.c (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.tracker.obfuscated;

public class c {
    public static void b(com.my.tracker.obfuscated.c p0) { }
}
