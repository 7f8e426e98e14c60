// Stand-in for the Smaato SDK class com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.core.appbgdetection;

public class AppBackgroundAwareHandler {
    public static void a(com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler p0, java.lang.Runnable p1) { }
}
