package com.norsalix.art.activity;

import com.ixvonix.lib.PrefsHelper;

/** The install channel fixed by hand for testing ("prefFixChannel" in the app preferences). */
public final class CloudConfig {
    public static final String KEY_FIX_CHANNEL = "prefFixChannel";

    private CloudConfig() {
    }

    public static void setFixChannel(String channel) {
        PrefsHelper.getPrefs().edit().putString(KEY_FIX_CHANNEL, channel).apply();
    }

    public static String getFixChannel() {
        return PrefsHelper.getPrefs().getString(KEY_FIX_CHANNEL, null);
    }
}
