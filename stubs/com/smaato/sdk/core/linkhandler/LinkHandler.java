// Stand-in for the Smaato SDK class com.smaato.sdk.core.linkhandler.LinkHandler (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.core.linkhandler;

public class LinkHandler {
    public static void d(java.lang.Runnable p0) { }
}
