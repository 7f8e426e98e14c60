package com.norsalix.art.model;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One event in the server's event list: its key and the days it runs ("yyyy-MM-dd"). The debug
 * switches of the developer screen force a card event or every puzzle event on.
 */
public class EventItem implements Serializable {
    /** Card event the developer screen forces on; empty when none. */
    @NotNull
    public static String debuggingCardEventKey = "";
    /** Whether the developer screen shows every puzzle event. */
    public static boolean debuggingAllPuzzleEvent;

    @NotNull
    public String id;
    @Nullable
    public String startDate;
    @Nullable
    public String endDate;

    public EventItem(@NotNull String id) {
        this.id = id;
    }

    @NotNull
    public String getId() {
        return id;
    }

    @Nullable
    public String getStartDate() {
        return startDate;
    }

    @Nullable
    public String getEndDate() {
        return endDate;
    }

    @NotNull
    public static final Companion Companion = new Companion();

    /** Kotlin-style companion access to the debug switches. */
    public static final class Companion {
        private Companion() {
        }

        public boolean getDebuggingAllPuzzleEvent() {
            return debuggingAllPuzzleEvent;
        }
    }
}
