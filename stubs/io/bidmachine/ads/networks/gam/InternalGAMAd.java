// Stand-in for the BidMachine SDK class io.bidmachine.ads.networks.gam.InternalGAMAd (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package io.bidmachine.ads.networks.gam;

public class InternalGAMAd {
    public static void c(io.bidmachine.ads.networks.gam.InternalGAMAd p0) { }
    public static void b(io.bidmachine.ads.networks.gam.InternalGAMAd p0, android.content.Context p1, io.bidmachine.ads.networks.gam.InternalLoadListener p2) { }
}
