// Stand-in for the BidMachine SDK class io.bidmachine.ads.networks.gam.GAMLoader (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package io.bidmachine.ads.networks.gam;

public class GAMLoader {
    public static java.lang.Object c(io.bidmachine.NetworkAdUnit p0, io.bidmachine.ads.networks.gam.InternalGAMAd p1) { return null; }
}
