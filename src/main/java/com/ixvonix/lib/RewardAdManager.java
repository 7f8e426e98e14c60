package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rewarded ads by placement name ("unlock", "continue", "coin_bonus", "playing_time"): a screen
 * sets its listener for the placement, asks whether an ad is ready and shows it. The placement's
 * ad unit is its location key; loading goes through AdManager.
 */
public final class RewardAdManager {

    public static final RewardAdManager instance = new RewardAdManager();
    public static final RewardAdManager INSTANCE = instance;

    private static final Map<String, AdManager.AdListener> listeners = new HashMap<>();
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /** A rewarded ad's outcome: failed, or rewarded. */
    public abstract static class Callback implements AdManager.AdListener {
        public void onFailed(@Nullable String error) {
        }

        public void onRewarded(@Nullable Object reward) {
        }

        @Override
        public void onAdFailedToLoad(@Nullable String error) {
            onFailed(error);
        }

        @Override
        public void onRewarded(int amount, @Nullable String type) {
            onRewarded((Object) amount);
        }
    }

    private static String unitOf(String placement) {
        return AdManager.getPlacementId("ad_location_" + placement);
    }

    public static boolean isReady(@NonNull String placement) {
        return AdManager.hasRewarded(unitOf(placement));
    }

    public static boolean isAdReady(@NonNull String placement) {
        return isReady(placement);
    }

    /** The listener that hears the placement's next load and show. */
    public static synchronized void setListener(@Nullable AdManager.AdListener listener, @NonNull String placement) {
        listeners.put(placement, listener);
    }

    /** Requests the placement's ad; its listener hears whether it loaded. */
    public static void load(@NonNull Activity activity, @NonNull final String placement) {
        currentActivity = new WeakReference<>(activity);
        AdManager.requestRewarded(activity, unitOf(placement), new AdManager.AdListener() {
            @Override
            public void onAdLoaded(@Nullable Object ad) {
                AdManager.AdListener listener = listenerOf(placement);
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdFailedToLoad(@Nullable String error) {
                AdManager.AdListener listener = listenerOf(placement);
                if (listener != null) {
                    listener.onAdFailedToLoad(error);
                }
            }
        });
    }

    private static synchronized AdManager.AdListener listenerOf(String placement) {
        return listeners.get(placement);
    }

    /**
     * Shows the placement's loaded ad in the screen that last loaded it, with listener (or the
     * one set for the placement); with none ready the listener hears that it failed.
     */
    public static void show(@Nullable AdManager.AdListener listener, @NonNull String placement, boolean muted) {
        AdManager.AdListener target = listener != null ? listener : listenerOf(placement);
        if (target == null) {
            target = new AdManager.AdListener() {
            };
        }
        Activity activity = currentActivity.get();
        if (activity == null || !AdManager.showRewardedUnit(activity, unitOf(placement), target)) {
            target.onAdFailedToLoad("no ad ready for " + placement);
        }
    }

    public static void showAd(@Nullable AdManager.AdListener listener, @NonNull String placement, boolean muted) {
        show(listener, placement, muted);
    }

    /** The call shape of load with its optional arguments left out. */
    public static void load(@NonNull Activity activity, @NonNull String placement, boolean muted, int mask) {
        load(activity, placement);
    }

    /** Shows the placement's ad to the listener set for it. */
    public static void show(@NonNull String placement, boolean muted, int mask) {
        show(null, placement, muted);
    }

    /**
     * Shows the ad loaded at the placement's own locations (AdManager.loadAd) in activity, to the
     * listener set for the placement.
     */
    public static void show(@NonNull Activity activity, @NonNull String placement, boolean muted, int mask) {
        AdManager.AdListener target = listenerOf(placement);
        AdManager.showAd(activity, placement, AdManager.locationsOf(placement), target != null ? target : new AdManager.AdListener() {
        });
    }

    public static void showLoaded(@NonNull String placement, boolean muted, int mask) {
        show(placement, muted, mask);
    }

    public static void reportShow(@NonNull String placement) {
        show(null, placement, false);
    }

    public static boolean isAdReady(@Nullable Context context, @NonNull List<AdLocation> locations) {
        return AdManager.isAdLoaded(context, locations);
    }

    public static void showAd(@NonNull Activity activity, @NonNull String placement, @NonNull List<AdLocation> locations, @NonNull AdManager.AdListener listener) {
        AdManager.showAd(activity, placement, locations, listener);
    }
}
