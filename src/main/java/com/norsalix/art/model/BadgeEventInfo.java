package com.norsalix.art.model;

import com.ixvonix.lib.EventData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A badge event as the server sends it: its pictures and the art of its screen (URLs). It is read
 * by key from the device once PaintingTaskRepository fetched it.
 */
public class BadgeEventInfo extends TaskEventInfo {
    @Nullable
    public String badgeBg;
    @Nullable
    public String badgeBgArea;
    @Nullable
    public String badgeTopBg;
    @Nullable
    public String badgeTopImgBright;
    @Nullable
    public String badgeTopImgGray;
    @Nullable
    public String badgeStartButton;
    @Nullable
    public String badgeStartButtonUnable;
    @Nullable
    public String badgeDownloadButton;
    @Nullable
    public String badgeDownloadButtonUnable;

    @NotNull
    @Override
    protected String kind() {
        return "badge";
    }

    @NotNull
    public SaveInfo getBadgeEventSaveInfo() {
        return saveInfo();
    }

    @Nullable
    public String getBadgeBg() {
        return badgeBg;
    }

    @Nullable
    public String getBadgeBgArea() {
        return badgeBgArea;
    }

    @Nullable
    public String getBadgeTopBg() {
        return badgeTopBg;
    }

    @Nullable
    public String getBadgeTopImgBright() {
        return badgeTopImgBright;
    }

    @Nullable
    public String getBadgeTopImgGray() {
        return badgeTopImgGray;
    }

    @Nullable
    public String getBadgeStartButton() {
        return badgeStartButton;
    }

    @Nullable
    public String getBadgeStartButtonUnable() {
        return badgeStartButtonUnable;
    }

    @Nullable
    public String getBadgeDownloadButton() {
        return badgeDownloadButton;
    }

    @Nullable
    public String getBadgeDownloadButtonUnable() {
        return badgeDownloadButtonUnable;
    }

    @NotNull
    public static final Companion Companion = new Companion();

    /** Kotlin-style companion: the events stored on the device. */
    public static final class Companion {
        private Companion() {
        }

        /** The event of this key as last fetched, or null when none is stored. */
        @Nullable
        public BadgeEventInfo getEvent(@NotNull String key) {
            return EventData.getEvent(key, BadgeEventInfo.class);
        }
    }
}
