// Stand-in for the BidMachine SDK class io.bidmachine.media3.common.SimpleBasePlayer (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package io.bidmachine.media3.common;

public class SimpleBasePlayer {
    public static void o(io.bidmachine.media3.common.MediaMetadata p0, io.bidmachine.media3.common.Player.Listener p1) { }
}
