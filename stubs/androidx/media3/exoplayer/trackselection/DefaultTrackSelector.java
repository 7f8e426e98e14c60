// Stand-in for media3's androidx.media3.exoplayer.trackselection.DefaultTrackSelector (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package androidx.media3.exoplayer.trackselection;

public class DefaultTrackSelector {
    public static <T> T i(int p0, androidx.media3.common.TrackGroup p1, androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters p2, java.lang.String p3, int[] p4) { return null; }
    public static class Parameters {
    }
    public static interface TrackInfo {
        public static interface Factory {
            java.lang.Object c(int p0, androidx.media3.common.TrackGroup p1, int[] p2);
        }
    }
}
