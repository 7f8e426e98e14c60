package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * The main screen's tabs; trackName is the part of the tab's click event name.
 */
public enum TaskTab {
    DISCOVER("Discover"),
    COLORIZE_DAILY("ColorizeDaily"),
    MY_WORKS("MyWorks");

    @NotNull
    public final String trackName;

    TaskTab(@NotNull String trackName) {
        this.trackName = trackName;
    }

    @NotNull
    public final String getTrackName() {
        return trackName;
    }
}
