// Stand-in for the BidMachine SDK class io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package io.bidmachine.media3.exoplayer.drm;

public class OfflineLicenseHelper {
    public static void a(java.lang.Object p0, io.bidmachine.media3.exoplayer.drm.DrmSession p1, io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper p2) { }
}
