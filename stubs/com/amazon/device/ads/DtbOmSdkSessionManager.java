// Stand-in for the Amazon Publisher Services SDK class com.amazon.device.ads.DtbOmSdkSessionManager (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.amazon.device.ads;

public class DtbOmSdkSessionManager {
    public static void c(com.amazon.device.ads.DtbOmSdkSessionManager p0, android.view.View p1, com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose p2) { }
}
