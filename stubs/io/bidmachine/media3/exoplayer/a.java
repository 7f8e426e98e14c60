// Stand-in for the BidMachine SDK class io.bidmachine.media3.exoplayer.a (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package io.bidmachine.media3.exoplayer;

public class a {
    public static class c {
        public static void g(io.bidmachine.media3.common.DeviceInfo p0, io.bidmachine.media3.common.Player.Listener p1) { }
    }
}
