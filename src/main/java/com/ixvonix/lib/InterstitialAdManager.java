package com.ixvonix.lib;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Full-screen (interstitial) ads by placement ("continue", "finish"): preloads them at the
 * placement's locations and shows the first one loaded.
 */
public final class InterstitialAdManager {

    private static final Map<String, List<AdLocation>> placementLocations = new HashMap<>();
    private static WeakReference<Activity> lastActivity = new WeakReference<>(null);

    private InterstitialAdManager() {
    }

    public static boolean isLoaded(@NonNull String placement) {
        List<AdLocation> locations;
        synchronized (placementLocations) {
            locations = placementLocations.get(placement);
        }
        return locations != null && isAvailable(null, locations);
    }

    public static void preload(@NonNull Activity activity, @NonNull String placement, @NonNull List<AdLocation> locations) {
        lastActivity = new WeakReference<>(activity);
        synchronized (placementLocations) {
            placementLocations.put(placement, locations);
        }
        for (AdLocation location : locations) {
            AdManager.requestInterstitial(activity, location.adUnitId, null);
        }
    }

    public static boolean isAvailable(@Nullable Activity activity, @NonNull List<AdLocation> locations) {
        for (AdLocation location : locations) {
            if (AdManager.hasInterstitial(location.adUnitId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the first loaded ad of the locations; returns whether one was shown. When none was,
     * the next one is requested.
     */
    public static boolean show(@NonNull Activity activity, @NonNull String placement, @NonNull List<AdLocation> locations,
                               boolean muted, @Nullable Object extras, @Nullable AdManager.AdListener listener) {
        for (AdLocation location : locations) {
            if (AdManager.showInterstitialUnit(activity, location.adUnitId, listener)) {
                return true;
            }
        }
        preload(activity, placement, locations);
        return false;
    }

    public static boolean show(@NonNull Activity activity, @NonNull String placement, @NonNull List<AdLocation> locations, boolean muted) {
        return show(activity, placement, locations, muted, null, null);
    }

    /** Shows the ad preloaded for the placement in activity; returns whether one was shown. */
    public static boolean presentAd(@NonNull Activity activity, @NonNull String placement) {
        List<AdLocation> locations;
        synchronized (placementLocations) {
            locations = placementLocations.get(placement);
        }
        return locations != null && show(activity, placement, locations, false);
    }

    /** Shows the ad preloaded for the placement in the screen that preloaded it. */
    public static boolean presentCachedAd(@NonNull String placement) {
        Activity activity = lastActivity.get();
        return activity != null && !activity.isFinishing() && presentAd(activity, placement);
    }
}
