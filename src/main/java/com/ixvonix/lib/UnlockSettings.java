package com.ixvonix.lib;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

/**
 * Whether event pictures are gated by an unlock (remote config "event_unlock_enable", on unless
 * the config turns it off).
 */
public final class UnlockSettings {
    public static boolean enabled = FirebaseRemoteConfigManager.getInstance().getBoolean("event_unlock_enable", true);

    private UnlockSettings() {
    }
}
