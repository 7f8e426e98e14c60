// Stand-in for Maticoo's com.maticoo.sdk.ad.utils.GpUtil (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.maticoo.sdk.ad.utils;

public class GpUtil {
    public static void b(android.content.Context p0, java.lang.String p1) { }
}
