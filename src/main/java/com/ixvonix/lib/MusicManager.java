package com.ixvonix.lib;

/**
 * The music setting: whether painting music plays (preference prefMusicEnabled, on by default).
 */
public final class MusicManager {
    public static final String PREF_KEY = "prefMusicEnabled";

    private MusicManager() {
    }

    public static boolean isMusicEnabled() {
        return PrefsHelper.getBoolean(PREF_KEY, true);
    }
}
