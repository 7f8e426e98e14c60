package com.norsalix.art.activity;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

/**
 * Which seasonal category is running: Halloween while the remote config's Halloween promotion is
 * on.
 */
public final class PuzzleCategoryConfig {
    private PuzzleCategoryConfig() {
    }

    public static boolean isHalloween() {
        return FirebaseRemoteConfigManager.getInstance().isHalloweenPromotionEnabled();
    }
}
