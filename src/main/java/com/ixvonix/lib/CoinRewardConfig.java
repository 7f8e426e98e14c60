package com.ixvonix.lib;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

/**
 * How many coins the one-time feedback reward gives when it gives no hints (remote config
 * "feedback_reward_coin_count", 50 unless the config says otherwise).
 */
public final class CoinRewardConfig {
    public static int rewardCount = (int) FirebaseRemoteConfigManager.getInstance().getLong("feedback_reward_coin_count", 50L);

    private CoinRewardConfig() {
    }
}
