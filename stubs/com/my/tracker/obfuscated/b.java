// Stand-in for the myTracker SDK class com.my.tracker.obfuscated.b (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.tracker.obfuscated;

public class b {
    public static void b(com.my.tracker.obfuscated.b p0, java.lang.Exception p1, java.util.List p2) { }
    public static void c(com.my.tracker.obfuscated.b p0, com.huawei.hms.iap.entity.ProductInfoResult p1, java.util.List p2) { }
}
