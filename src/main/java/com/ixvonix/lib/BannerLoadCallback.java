package com.ixvonix.lib;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told how a banner's picture load ended (1 shown, 0 failed); logs it with the banner's key.
 */
public final class BannerLoadCallback implements Function1<Integer, Unit> {
    private final BannerItem banner;

    public BannerLoadCallback(BannerItem banner) {
        this.banner = banner;
    }

    @Override
    public Unit invoke(Integer result) {
        Bundle params = HashUtils.create("banner_key", banner.info.key);
        params.putInt("result", result == null ? 0 : result);
        Analytics.logEvent(params, "Gallery_Banner_onLoad");
        return Unit.INSTANCE;
    }
}
