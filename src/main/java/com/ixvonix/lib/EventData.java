package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norsalix.art.PaintingApplication;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Event data kept on the device as JSON in the app's preferences (file "events"): each event as
 * last fetched (key "event_" + event key) and what the user did in it.
 */
public final class EventData {
    @NotNull
    public static final Gson GSON = new Gson();

    private EventData() {
    }

    private static SharedPreferences prefs() {
        return PaintingApplication.appContext.getSharedPreferences("events", Context.MODE_PRIVATE);
    }

    /** Stores the fetched JSON of an event. */
    public static void save(@NotNull String eventKey, @NotNull String json) {
        prefs().edit().putString("event_" + eventKey, json).apply();
    }

    /** The stored event read as the given model, or null when none (or nothing readable) is stored. */
    @Nullable
    public static <T> T getEvent(@NotNull String eventKey, @NotNull Class<T> type) {
        return read("event_" + eventKey, type);
    }

    @Nullable
    public static <T> T read(@NotNull String key, @NotNull Class<T> type) {
        String json = prefs().getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void write(@NotNull String key, @NotNull Object value) {
        prefs().edit().putString(key, GSON.toJson(value)).apply();
    }
}
