// Stand-in for an internal of media3, renamed PlaybackAnalyticsListener here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public interface PlaybackAnalyticsListener {
    default void onVideoSizeChanged(VideoDimensions size) {
    }

    default void onEvents(PlayerHandle player, Events events) {
    }

    public static class Events {
        public Events(EventFlags flags, android.util.SparseArray<Object> eventTimes) {
        }
    }
}
