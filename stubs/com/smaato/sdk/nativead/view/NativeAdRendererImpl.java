// Stand-in for the Smaato SDK class com.smaato.sdk.nativead.view.NativeAdRendererImpl (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.nativead.view;

public class NativeAdRendererImpl {
    public static void a(com.smaato.sdk.nativead.view.NativeAdRendererImpl p0, android.view.View p1) { }
}
