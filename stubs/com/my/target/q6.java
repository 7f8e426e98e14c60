// Stand-in for the myTarget SDK class com.my.target.q6 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.target;

public class q6 {
    public static void a(java.lang.String p0, com.my.target.nativeads.banners.NativePromoBanner p1, android.content.Context p2) { }
    public static void a(java.lang.String p0, com.my.target.nativeads.banners.NativeBanner p1, android.content.Context p2) { }
}
