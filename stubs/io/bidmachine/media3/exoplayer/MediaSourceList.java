// Stand-in for the BidMachine SDK class io.bidmachine.media3.exoplayer.MediaSourceList (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package io.bidmachine.media3.exoplayer;

public class MediaSourceList {
    public static class a {
        public static void l(io.bidmachine.media3.exoplayer.MediaSourceList.a p0, android.util.Pair p1, io.bidmachine.media3.exoplayer.source.MediaLoadData p2) { }
        public static void d(io.bidmachine.media3.exoplayer.MediaSourceList.a p0, android.util.Pair p1, java.lang.Exception p2) { }
    }
}
