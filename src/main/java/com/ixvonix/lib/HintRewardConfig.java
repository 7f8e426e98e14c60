package com.ixvonix.lib;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

/**
 * How many hints the one-time feedback reward gives (remote config "feedback_reward_hint_count",
 * 2 unless the config says otherwise; 0 turns the hint reward off).
 */
public final class HintRewardConfig {
    public static final HintRewardConfig Companion = new HintRewardConfig();
    public static int rewardCount = (int) FirebaseRemoteConfigManager.getInstance().getLong("feedback_reward_hint_count", 2L);

    private HintRewardConfig() {
    }
}
