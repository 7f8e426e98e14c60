// Stand-in for the BidMachine SDK class io.bidmachine.ads.networks.gam_dynamic.a (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package io.bidmachine.ads.networks.gam_dynamic;

public class a {
    public static java.lang.Object a(io.bidmachine.ads.networks.gam_dynamic.a p0) { return null; }
}
