// Stand-in for the InMobi SDK class com.inmobi.media.w0 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.inmobi.media;

public class w0 {
    public static void a(com.inmobi.media.w0 p0, org.json.JSONObject p1) { }
    public static void c(com.inmobi.media.w0 p0, com.inmobi.media.R9 p1) { }
    public static void a(com.inmobi.media.w0 p0, kotlin.jvm.functions.Function0 p1, kotlin.jvm.functions.Function1 p2) { }
}
