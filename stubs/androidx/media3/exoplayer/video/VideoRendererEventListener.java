// Stand-in for media3's androidx.media3.exoplayer.video.VideoRendererEventListener (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package androidx.media3.exoplayer.video;

public interface VideoRendererEventListener {
    void h(androidx.media3.common.Format p0, androidx.media3.exoplayer.DecoderReuseEvaluation p1);
    public static class EventDispatcher {
        public static androidx.media3.exoplayer.video.VideoRendererEventListener b = null;
    }
    default void onVideoCodecError(java.lang.Exception p0) { }
}
