package com.ixvonix.lib;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

/**
 * Whether event pictures are gated (remote "event_task_unlock_enabled", on by default): the first
 * picture is free, later ones need a rewarded ad unless the user is subscribed.
 */
public final class PuzzleUnlockConfig {
    public static final boolean enabled = FirebaseRemoteConfigManager.getInstance().getBoolean("event_task_unlock_enabled", true);

    private PuzzleUnlockConfig() {
    }
}
