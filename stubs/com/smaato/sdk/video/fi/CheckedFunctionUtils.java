// Stand-in for the Smaato SDK class com.smaato.sdk.video.fi.CheckedFunctionUtils (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.video.fi;

public class CheckedFunctionUtils {
    public static java.lang.Object a(com.smaato.sdk.video.fi.CheckedFunction p0, com.smaato.sdk.video.fi.CheckedFunction p1, java.lang.Object p2) { return null; }
    public static java.lang.Object b(com.smaato.sdk.video.fi.CheckedFunction p0, com.smaato.sdk.video.fi.CheckedFunction p1, java.lang.Object p2) { return null; }
}
