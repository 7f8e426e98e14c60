// Stand-in for media3's androidx.media3.exoplayer.source.MediaSourceEventListener (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package androidx.media3.exoplayer.source;

public class MediaSourceEventListener {
    public java.lang.Object p(java.lang.Object p0, java.lang.Object p1, androidx.media3.exoplayer.source.MediaLoadData p2) { return null; }
    public static class EventDispatcher {
        public static java.lang.Object a = null;
        public static java.lang.Object b = null;
    }
}
