// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.utils.ImageViewUtils (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void g(com.applovin.impl.sdk.j p0, android.graphics.Bitmap p1, android.widget.ImageView p2) { }
    public static void d(com.applovin.impl.sdk.j p0, android.graphics.Bitmap p1, android.widget.ImageView p2) { }
}
