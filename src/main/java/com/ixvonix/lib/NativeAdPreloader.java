package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Requests ahead of time the ads that fill the native slots and full-screen ad screens, by
 * placement ("continue") or by ad id, so they are ready when the screen opens.
 */
public final class NativeAdPreloader {

    public static void preload(@NonNull Activity activity, @NonNull String placement) {
        for (AdLocation location : AdLocations.of("ad_location_native_" + placement)) {
            AdManager.requestInterstitial(activity, location.adUnitId, null);
        }
    }

    public void preload(@NonNull Context context, @Nullable String adId, boolean rewarded) {
        AdManager.instance.loadAd(context, adId, rewarded);
    }
}
