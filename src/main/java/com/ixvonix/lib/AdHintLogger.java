package com.ixvonix.lib;

/**
 * Counts, in the app preferences, how often each rewarded-ad feature ("ad_hint" and the like) was
 * shown; each count is kept under "usage_" and the feature's name.
 */
public final class AdHintLogger {

    private AdHintLogger() {
    }

    public static void log(String name) {
        String key = "usage_" + name;
        PrefsHelper.putInt(PrefsHelper.getInt(key, 0) + 1, key);
    }
}
