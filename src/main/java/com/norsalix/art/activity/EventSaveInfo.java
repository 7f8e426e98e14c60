package com.norsalix.art.activity;

import com.ixvonix.lib.EventViewModel;

import org.jetbrains.annotations.NotNull;

/** Announces that an event's saved progress changed, so screens showing the event refresh. */
public final class EventSaveInfo {
    private EventSaveInfo() {
    }

    public static void notifyListener(@NotNull String eventKey) {
        EventViewModel.notifyChanged(eventKey);
    }
}
