// Stand-in for the BidMachine SDK class io.bidmachine.AdRequest (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package io.bidmachine;

public class AdRequest {
    public static java.lang.Object g(io.bidmachine.AdRequest p0, io.bidmachine.utils.lazy.LazyValue p1) { return null; }
}
