// Stand-in for the myTracker SDK class com.my.tracker.obfuscated.w0 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.tracker.obfuscated;

public class w0 {
    public static void a(com.my.tracker.obfuscated.w0 p0) { }
}
