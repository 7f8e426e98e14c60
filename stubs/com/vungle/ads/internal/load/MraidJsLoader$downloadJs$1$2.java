// Stand-in for the Vungle (Liftoff Monetize) SDK class com.vungle.ads.internal.load.MraidJsLoader$downloadJs$1$2 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.vungle.ads.internal.load;

public class MraidJsLoader$downloadJs$1$2 {
    public static void b(java.io.File p0, java.io.File p1, java.io.File p2) { }
    public static void a(com.vungle.ads.internal.downloader.AssetDownloadListener.DownloadError p0, com.vungle.ads.internal.downloader.DownloadRequest p1, java.io.File p2) { }
}
