// Stand-in for an internal of media3, renamed PeriodQueue here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class PeriodQueue {
    public Listener listener;

    public static void updatePeriods(PeriodQueue queue, com.google.common.collect.e.a periods, io.bidmachine.media3.exoplayer.source.MediaSource.MediaPeriodId readingPeriodId) {
    }

    public interface Listener {
        void onQueueUpdated(Object periods, MediaSourceInfo.PeriodId readingPeriodId);
    }
}
