// Stand-in for the BidMachine SDK class io.bidmachine.a (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package io.bidmachine;

public class a {
    public static class d {
        public static java.lang.Object k(io.bidmachine.a.d p0, io.bidmachine.a p1) { return null; }
    }
}
