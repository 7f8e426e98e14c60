package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The Discover tab's ad slots, made on first use: its interstitial and its rewarded ad.
 */
public final class AdLoaders {

    public static final Lazy<AdLoader> interstitialLoader =
            LazyKt.lazy(() -> new AdLoader(AdManager.getPlacementId("ad_location_discover_interstitial"), false));
    public static final Lazy<AdLoader> rewardLoader =
            LazyKt.lazy(() -> new AdLoader(AdManager.getPlacementId("ad_location_discover_reward"), true));

    private AdLoaders() {
    }
}
