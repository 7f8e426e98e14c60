// Stand-in for the BidMachine SDK class io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package io.bidmachine.media3.exoplayer.analytics;

/**
 * Every static method here has an empty body, so the listener it is given never receives the
 * event, whereas the real collector's helpers of this shape pass the event time and data to that
 * listener.
 */
public class DefaultAnalyticsCollector {
    public static void F(io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime p0, io.bidmachine.media3.exoplayer.analytics.AnalyticsListener p1) { }
    public static void s(io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime p0, io.bidmachine.media3.common.VideoSize p1, io.bidmachine.media3.exoplayer.analytics.AnalyticsListener p2) { }
    public static void i(io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime p0, io.bidmachine.media3.common.PlaybackParameters p1, io.bidmachine.media3.exoplayer.analytics.AnalyticsListener p2) { }
    public static void e0(io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime p0, io.bidmachine.media3.common.TrackSelectionParameters p1, io.bidmachine.media3.exoplayer.analytics.AnalyticsListener p2) { }
    public static void h(io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime p0, io.bidmachine.media3.common.Tracks p1, io.bidmachine.media3.exoplayer.analytics.AnalyticsListener p2) { }
    public static void w(io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime p0, io.bidmachine.media3.exoplayer.source.LoadEventInfo p1, io.bidmachine.media3.exoplayer.source.MediaLoadData p2, io.bidmachine.media3.exoplayer.analytics.AnalyticsListener p3) { }
    public static void f(io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime p0, io.bidmachine.media3.common.Format p1, io.bidmachine.media3.exoplayer.DecoderReuseEvaluation p2, io.bidmachine.media3.exoplayer.analytics.AnalyticsListener p3) { }
}
