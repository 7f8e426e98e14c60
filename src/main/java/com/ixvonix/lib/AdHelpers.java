package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Hands out the reward screens' rewarded-ad helper, made on first use. */
public final class AdHelpers {
    public static final Lazy<RewardAdHelper> rewardAdHelper = LazyKt.lazy(RewardAdHelper::new);

    private AdHelpers() {
    }
}
