// Stand-in for media3's androidx.media3.exoplayer.analytics.AnalyticsListener (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package androidx.media3.exoplayer.analytics;

/**
 * In media3 this is an interface whose callbacks default to doing nothing. This stub is a class
 * instead: its ten Object-returning methods give null, and its EventTime has no fields.
 */
public class AnalyticsListener {
    public java.lang.Object onMetadata(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime p0, androidx.media3.common.Metadata p1) { return null; }
    public java.lang.Object U(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime p0) { return null; }
    public java.lang.Object R(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime p0, java.lang.String p1) { return null; }
    public java.lang.Object D(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime p0, androidx.media3.exoplayer.DecoderCounters p1) { return null; }
    public java.lang.Object z(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime p0) { return null; }
    public java.lang.Object J(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime p0, androidx.media3.common.AudioAttributes p1) { return null; }
    public java.lang.Object P(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime p0, java.lang.String p1) { return null; }
    public java.lang.Object F(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime p0) { return null; }
    public java.lang.Object k(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime p0, androidx.media3.common.PlaybackParameters p1) { return null; }
    public java.lang.Object O(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime p0, androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig p1) { return null; }
    public void v(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime p0) { }
    public void d(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime p0, androidx.media3.common.Format p1) { }
    public static class EventTime {
    }
}
