// Stand-in for the Smaato SDK class com.smaato.sdk.nativead.repository.NativeAdRepository (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.nativead.repository;

public class NativeAdRepository {
    public static void r(com.smaato.sdk.nativead.repository.NativeAdRepository p0, android.net.Uri p1, android.widget.ImageView p2) { }
}
