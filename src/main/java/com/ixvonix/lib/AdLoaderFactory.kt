package com.ixvonix.lib

/**
 * Makes the ad slots of the painting screens; every read gives the screen a slot of its own,
 * which it destroys when it goes. Banner and native slots load through the same full-screen
 * request as the interstitial ones.
 */
object AdLoaderFactory {
    @JvmStatic
    val bannerLoader: AdLoader
        get() = AdLoader(AdManager.getPlacementId("ad_location_banner"), false)

    @JvmStatic
    val interstitialLoader: AdLoader
        get() = AdLoader(AdManager.getPlacementId("ad_location_interstitial"), false)

    @JvmStatic
    val specialInterstitialLoader: AdLoader
        get() = AdLoader(AdManager.getPlacementId("ad_location_special_interstitial"), false)

    @JvmStatic
    fun loginRewardLoader(): AdLoader = AdLoader(AdManager.getPlacementId("ad_location_login_reward"), true)

    @JvmStatic
    fun nativeLoader(): AdLoader = AdLoader(AdManager.getPlacementId("ad_location_native"), false)

    @JvmStatic
    fun create(): AdLoader = interstitialLoader
}
