package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's ad layer over the Google Mobile Ads SDK: requests rewarded and full-screen
 * (interstitial) ads by ad unit, keeps the loaded ones until shown, and shows them with the
 * caller's listener. Placements ("unlock", "continue", "playing_time" ...) name their ad
 * locations; an ad is ready for a placement when one of its locations holds a loaded ad. While
 * remove-ads is owned no full-screen ad is requested.
 */
public final class AdManager {

    private static final String TAG = "AdManager";

    public static final AdManager instance = new AdManager();
    public static final AdManager INSTANCE = instance;

    /** Preloads the ads that the full-screen ad screens and native slots show by id. */
    public final NativeAdPreloader nativeAdLoader = new NativeAdPreloader();

    /** The application, from the first request; for records kept in the app preferences. */
    static volatile Context appContext;

    private static final Map<String, RewardedAd> rewardedAds = new HashMap<>();
    private static final Map<String, InterstitialAd> interstitialAds = new HashMap<>();
    private static final Set<String> loading = new HashSet<>();
    private static final Map<String, List<AdLocation>> placementLocations = new HashMap<>();

    /** What a caller hears of an ad it asked for or showed. */
    public interface AdListener {
        default void onAdLoaded(@Nullable Object ad) {
        }

        default void onAdFailedToLoad(@Nullable String error) {
        }

        default void onAdShown() {
        }

        default void onAdClosed() {
        }

        default void onRewarded(int amount, @Nullable String type) {
        }
    }

    /** The same events under the names the reward screens use. */
    public abstract static class AdCallback implements AdListener {
        public void onLoaded(@Nullable Object ad) {
        }

        public void onLoadFailed(@Nullable String error) {
        }

        public void onShown() {
        }

        public void onClosed() {
        }

        @Override
        public final void onAdLoaded(@Nullable Object ad) {
            onLoaded(ad);
        }

        @Override
        public final void onAdFailedToLoad(@Nullable String error) {
            onLoadFailed(error);
        }

        @Override
        public final void onAdShown() {
            onShown();
        }

        @Override
        public final void onAdClosed() {
            onClosed();
        }
    }

    /** For callers that only wait for a shown ad to close. */
    public abstract static class ShowCallback implements AdListener {
    }

    public static AdManager getInstance() {
        return instance;
    }

    // ---- by ad unit

    /** Requests the ad that a full-screen ad screen shows for adId, so the next one is ready. */
    public void loadAd(@NonNull Context context, @Nullable String adId, boolean rewarded) {
        if (adId == null) {
            return;
        }
        if (rewarded) {
            requestRewarded(context, adId, null);
        } else {
            requestInterstitial(context, adId, null);
        }
    }

    static boolean adsRemoved() {
        return BillingViewModel.ownsRemoveAds();
    }

    static void requestRewarded(@NonNull Context context, @NonNull final String unitId, @Nullable final AdListener listener) {
        appContext = context.getApplicationContext();
        synchronized (AdManager.class) {
            if (rewardedAds.containsKey(unitId)) {
                if (listener != null) {
                    listener.onAdLoaded(rewardedAds.get(unitId));
                }
                return;
            }
            if (!loading.add(unitId) && listener == null) {
                return;
            }
        }
        RewardedAd.load(context, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                synchronized (AdManager.class) {
                    loading.remove(unitId);
                    rewardedAds.put(unitId, ad);
                }
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                synchronized (AdManager.class) {
                    loading.remove(unitId);
                }
                Log.d(TAG, "rewarded " + unitId + " failed to load: " + error);
                if (listener != null) {
                    listener.onAdFailedToLoad(error.getMessage());
                }
            }
        });
    }

    static void requestInterstitial(@NonNull Context context, @NonNull final String unitId, @Nullable final AdListener listener) {
        appContext = context.getApplicationContext();
        if (adsRemoved()) {
            if (listener != null) {
                listener.onAdFailedToLoad("ads removed");
            }
            return;
        }
        synchronized (AdManager.class) {
            if (interstitialAds.containsKey(unitId)) {
                if (listener != null) {
                    listener.onAdLoaded(interstitialAds.get(unitId));
                }
                return;
            }
            if (!loading.add(unitId) && listener == null) {
                return;
            }
        }
        InterstitialAd.load(context, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                synchronized (AdManager.class) {
                    loading.remove(unitId);
                    interstitialAds.put(unitId, ad);
                }
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                synchronized (AdManager.class) {
                    loading.remove(unitId);
                }
                Log.d(TAG, "interstitial " + unitId + " failed to load: " + error);
                if (listener != null) {
                    listener.onAdFailedToLoad(error.getMessage());
                }
            }
        });
    }

    static synchronized boolean hasRewarded(@NonNull String unitId) {
        return rewardedAds.containsKey(unitId);
    }

    static synchronized boolean hasInterstitial(@NonNull String unitId) {
        return interstitialAds.containsKey(unitId);
    }

    /** Shows the loaded rewarded ad of unitId; false when there is none. */
    static boolean showRewardedUnit(@NonNull Activity activity, @NonNull String unitId, @NonNull final AdListener listener) {
        RewardedAd ad;
        synchronized (AdManager.class) {
            ad = rewardedAds.remove(unitId);
        }
        if (ad == null) {
            return false;
        }
        ad.setFullScreenContentCallback(contentCallback(listener));
        ad.show(activity, item -> listener.onRewarded(item.getAmount(), item.getType()));
        return true;
    }

    /** Shows the loaded full-screen ad of unitId; false when there is none. */
    static boolean showInterstitialUnit(@NonNull Activity activity, @NonNull String unitId, @Nullable AdListener listener) {
        InterstitialAd ad;
        synchronized (AdManager.class) {
            ad = interstitialAds.remove(unitId);
        }
        if (ad == null) {
            return false;
        }
        ad.setFullScreenContentCallback(contentCallback(listener != null ? listener : new AdListener() {
        }));
        ad.show(activity);
        return true;
    }

    private static FullScreenContentCallback contentCallback(final AdListener listener) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                listener.onAdShown();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                listener.onAdFailedToLoad(error.getMessage());
            }
        };
    }

    // ---- by placement and its locations

    /**
     * Whether a placement's rewarded ads come through mediation (RewardAdManager) rather than its
     * own locations. Remote config can move a placement there; by default none is.
     */
    public static boolean isMediationEnabled(@Nullable String placement) {
        return false;
    }

    public static boolean usesMediation(@Nullable String placement) {
        return isMediationEnabled(placement);
    }

    public static boolean isEnabledFor(@Nullable String placement) {
        return isMediationEnabled(placement);
    }

    /** The ad unit id for a key. */
    @NonNull
    public static String getPlacementId(@NonNull String key) {
        return AdLocations.of(key).get(0).adUnitId;
    }

    @NonNull
    public static String getAdUnitId(@NonNull String key) {
        return getPlacementId(key);
    }

    public static boolean isAdLoaded(@Nullable Context context, @NonNull List<AdLocation> locations) {
        for (AdLocation location : locations) {
            if (hasRewarded(location.adUnitId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRewardedReady(@Nullable Context context, @NonNull List<AdLocation> locations) {
        return isAdLoaded(context, locations);
    }

    public static boolean hasReadyAd(@Nullable Context context, @NonNull List<AdLocation> locations) {
        return isAdLoaded(context, locations);
    }

    /** Whether the placement last loaded has an ad ready. */
    public static boolean isLoaded(@NonNull String placement) {
        List<AdLocation> locations;
        synchronized (AdManager.class) {
            locations = placementLocations.get(placement);
        }
        return locations != null && isAdLoaded(null, locations);
    }

    /** The locations the placement was last loaded at (none before its first load). */
    @NonNull
    static synchronized List<AdLocation> locationsOf(@NonNull String placement) {
        List<AdLocation> locations = placementLocations.get(placement);
        return locations != null ? locations : java.util.Collections.emptyList();
    }

    /** Requests a rewarded ad at each of the placement's locations. */
    public static void loadAd(@Nullable AdManager manager, @NonNull Context context, @NonNull final String placement, @NonNull List<AdLocation> locations) {
        synchronized (AdManager.class) {
            placementLocations.put(placement, locations);
        }
        for (AdLocation location : locations) {
            requestRewarded(context, location.adUnitId, null);
        }
    }

    public static void loadRewarded(@NonNull Context context, @NonNull String placement, @NonNull List<AdLocation> locations) {
        loadAd(instance, context, placement, locations);
    }

    public static void load(@Nullable AdManager manager, @NonNull Context context, @NonNull String placement, @NonNull List<AdLocation> locations) {
        loadAd(manager, context, placement, locations);
    }

    /**
     * Shows the first loaded rewarded ad of the placement's locations; with none loaded the
     * listener hears that the ad failed, and nothing is shown.
     */
    public static void showAd(@NonNull Activity activity, @NonNull String placement, @NonNull List<AdLocation> locations, @NonNull AdListener listener) {
        for (AdLocation location : locations) {
            if (showRewardedUnit(activity, location.adUnitId, listener)) {
                return;
            }
        }
        listener.onAdFailedToLoad("no ad loaded for " + placement);
    }

    public static void showRewarded(@NonNull Activity activity, @NonNull String placement, @NonNull List<AdLocation> locations, @NonNull AdListener listener) {
        showAd(activity, placement, locations, listener);
    }

    public static void show(@NonNull Activity activity, @NonNull String placement, @NonNull List<AdLocation> locations, @NonNull AdListener listener) {
        showAd(activity, placement, locations, listener);
    }
}
