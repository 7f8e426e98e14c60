// Stand-in for the BidMachine SDK class io.bidmachine.analytics.service.imp.m (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package io.bidmachine.analytics.service.imp;

public class m {
    public static class a {
        public static void g(io.bidmachine.analytics.service.imp.m.a.a_2 p0, io.bidmachine.analytics.service.imp.m.a.b p1) { }
        public static class a_2 {
        }
        public static class b {
        }
    }
}
