// Stand-in for the Moloco SDK class com.moloco.sdk.internal.MolocoLogger (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.moloco.sdk.internal;

public class MolocoLogger {
    public static void a(java.lang.String p0, java.lang.String p1) { }
}
