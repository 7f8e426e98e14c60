// Stand-in for an internal of media3, renamed TrackSelectionHelper here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class TrackSelectionHelper {
    public static final ValueOrdering<Integer> FORMAT_ORDERING = new ValueOrdering<>();

    public static class SelectionParameters {
    }

    public static class TrackCandidate {
        public interface Factory {
            CandidateList create(int rendererIndex, TrackGroupInfo group, int[] formatSupport);
        }
    }

    public static class TextTrackCandidate extends TrackCandidate {
        public TextTrackCandidate(int rendererIndex, TrackGroupInfo group, int trackIndex, SelectionParameters parameters, int formatSupport, String selectedAudioLanguage) {
        }
    }
}
