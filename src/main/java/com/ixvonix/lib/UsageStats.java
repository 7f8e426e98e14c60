package com.ixvonix.lib;

import androidx.annotation.NonNull;

/**
 * Counts how often the player used something (for example "ad_hint": rewarded ads watched for
 * hints), in the app preferences under "usage_" + key.
 */
public final class UsageStats {
    public static final UsageStats Companion = new UsageStats();

    private UsageStats() {
    }

    public static void record(@NonNull String key) {
        String prefKey = "usage_" + key;
        PrefsHelper.putInt(PrefsHelper.getInt(prefKey, 0) + 1, prefKey);
    }

    public static int count(@NonNull String key) {
        return PrefsHelper.getInt("usage_" + key, 0);
    }
}
