// Stand-in for the BidMachine SDK class io.bidmachine.media3.common.util.ListenerSet (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package io.bidmachine.media3.common.util;

public class ListenerSet {
    public static interface Event {
        void invoke(java.lang.Object p0);
    }
}
