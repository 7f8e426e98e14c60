package com.norsalix.art.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The app's events, each under the key its deep links, banners and task sources use. A banner
 * GIF of an event (GIF type 16) shows only for one of these events.
 */
public final class Event {

    public static final Event XMAS = new Event("xmas");
    public static final Event HALLOWEEN = new Event("halloween");
    public static final Event EASTER = new Event("easter");
    public static final Event PUZZLE = new Event("puzzle_event");
    public static final Event BADGE = new Event("badge_event");
    public static final Event PRINCESS = new Event("princess_event");
    public static final Event CARD = new Event("card_event");
    public static final Event CONSTELLATIONS = new Event("constellations");
    public static final Event VOTING = new Event("voting");

    private static final List<Event> ALL = Collections.unmodifiableList(Arrays.asList(
            XMAS, HALLOWEEN, EASTER, PUZZLE, BADGE, PRINCESS, CARD, CONSTELLATIONS, VOTING));

    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    private final String key;

    private Event(@NotNull String key) {
        this.key = key;
    }

    @NotNull
    public String getKey() {
        return key;
    }

    /** Kotlin-style companion: the events and the checks on them. */
    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public static List<Event> getAll() {
            return ALL;
        }

        @NotNull
        public static Event getXMAS_KEY() {
            return XMAS;
        }

        /** Whether a banner of the event under this key may show: it must be one of the events. */
        public static boolean canShowOnBanner(@Nullable String key) {
            for (Event event : ALL) {
                if (event.key.equals(key)) {
                    return true;
                }
            }
            return false;
        }
    }
}
