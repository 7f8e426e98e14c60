package com.norsalix.art.activity;

/** The extra under which an event screen receives its guide info (EventViewModel.getGuideInfo). */
public final class PuzzleConstants {
    public static final String KEY_GUIDE_EVENT_INFO = "key_guide_event_info";

    private PuzzleConstants() {
    }
}
