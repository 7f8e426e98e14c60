// Stand-in for the BidMachine SDK class io.bidmachine.media3.common.util.Util (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package io.bidmachine.media3.common.util;

public class Util {
    public static void a(com.ixvonix.lib.MediaTarget p0, com.ixvonix.lib.MediaEvent p1, com.ixvonix.lib.MediaEventHandler p2) { }
}
