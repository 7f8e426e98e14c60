// Stand-in for the myTracker SDK class com.my.tracker.obfuscated.w (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.tracker.obfuscated;

public class w {
    public static void c(com.my.tracker.obfuscated.w p0) { }
}
