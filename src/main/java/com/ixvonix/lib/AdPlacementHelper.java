package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Whether an ad is due at an ad key ("ad_special_card", "ad_unlock_anim", "ad_unlock_inter",
 * "ad_continue", "ad_finish_detail"): the caller's default, except that subscribers see no ads
 * and, once remove-ads is owned, no full-screen (interstitial) ads; and a record of when each
 * key's ad was last shown and how often, in the app preferences.
 */
public final class AdPlacementHelper {

    private AdPlacementHelper() {
    }

    static boolean isInterstitialKey(@NonNull String key) {
        return key.equals("ad_unlock_inter") || key.equals("ad_continue") || key.equals("ad_finish_detail");
    }

    public static boolean shouldShowAd(@Nullable Context context, @NonNull String key, boolean defaultValue) {
        if (BillingViewModel.isSubscribed(context)) {
            return false;
        }
        if (isInterstitialKey(key) && BillingViewModel.ownsRemoveAds()) {
            return false;
        }
        return defaultValue;
    }

    public static boolean isAdRequired(@Nullable Context context, @NonNull String key, boolean defaultValue) {
        return shouldShowAd(context, key, defaultValue);
    }

    public static boolean isEnabled(@NonNull String key, boolean defaultValue, @Nullable Context context) {
        return shouldShowAd(context, key, defaultValue);
    }

    /** Records that the key's ad was shown: when, and one more time. */
    public static void markShown(@NonNull String key) {
        Context app = AdManager.appContext;
        if (app == null) {
            return;
        }
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        prefs.edit().putLong("prefAdShownTime_" + key, System.currentTimeMillis())
                .putInt("prefAdShownCount_" + key, prefs.getInt("prefAdShownCount_" + key, 0) + 1).apply();
    }

    public static void recordAdWatched(@NonNull String key) {
        markShown(key);
    }
}
