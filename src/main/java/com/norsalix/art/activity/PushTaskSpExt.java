package com.norsalix.art.activity;

import android.content.SharedPreferences;

import com.ixvonix.lib.PrefsHelper;

/** The local push tasks kept in the app preferences: which task reminds of the Discover tab. */
public final class PushTaskSpExt {
    public static final String KEY_DISCOVER_TASK = "prefDiscoverPushTask";
    public static final String DEFAULT_DISCOVER_TASK = "discover";

    private final SharedPreferences prefs;

    private PushTaskSpExt(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PushTaskSpExt pref() {
        return new PushTaskSpExt(PrefsHelper.getPrefs());
    }

    /** The stored Discover push task ("discover" until another is stored). */
    public String findDiscoverTask() {
        return prefs.getString(KEY_DISCOVER_TASK, DEFAULT_DISCOVER_TASK);
    }
}
