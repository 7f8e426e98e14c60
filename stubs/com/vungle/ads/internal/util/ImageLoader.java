// Stand-in for the Vungle (Liftoff Monetize) SDK class com.vungle.ads.internal.util.ImageLoader (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.vungle.ads.internal.util;

public class ImageLoader {
    public static void a(java.lang.String p0, com.vungle.ads.internal.util.ImageLoader p1, kotlin.jvm.functions.Function1 p2) { }
}
