// Stand-in for an internal of media3, renamed TrackSelectionListener here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class TrackSelectionListener {
    public static final ValueOrdering<Integer> FORMAT_VALUE_ORDERING = new ValueOrdering<>();

    public static class Config {
        public int viewportWidth;
        public int viewportHeight;
        public boolean viewportOrientationMayChange;
    }

    public static class BaseTrackInfo {
        public interface Factory {
            TrackInfoCollection create(int rendererIndex, FormatGroup trackGroup, int[] formatSupports);
        }
    }

    public static class TrackInfo extends BaseTrackInfo {
        public TrackInfo(int rendererIndex, FormatGroup trackGroup, int trackIndex, Config config, int formatSupport, int mappedTrackGroup, boolean isWithinViewportSize) {
        }
    }
}
