// Stand-in for the Smaato SDK class com.smaato.sdk.banner.viewmodel.BannerViewModel (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.banner.viewmodel;

public class BannerViewModel {
    public static void j(com.smaato.sdk.core.util.fi.Consumer p0, com.smaato.sdk.banner.widget.BannerView p1) { }
}
