package com.ixvonix.lib;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One ad slot of a screen (its rewarded or interstitial ad): loads its ad, shows it, and stops
 * when the screen goes. It shows only while the screen is resumed, and an interstitial slot
 * stays off once remove-ads is owned.
 */
public class AdLoader {

    @NonNull
    public final String adUnitId;
    public final boolean rewarded;
    public boolean isResumed = true;
    private boolean destroyed;

    /** The AdLoader events under the names the event screens use. */
    public abstract static class Listener extends AdCallbacks.Listener {
        public void AdLoaded(@Nullable Object ad) {
        }

        public void AdFailed(@Nullable String error) {
        }

        public void AdReward(int amount, @Nullable String type) {
        }

        public void AdClosed() {
        }

        @Override
        public void onLoaded(@Nullable Object ad) {
            AdLoaded(ad);
        }

        @Override
        public void onLoadFailed(@Nullable String error) {
            AdFailed(error);
        }

        @Override
        public void onRewarded(int amount, @Nullable String type) {
            AdReward(amount, type);
        }

        @Override
        public void onClosed() {
            AdClosed();
        }
    }

    public AdLoader(@NonNull String adUnitId, boolean rewarded) {
        this.adUnitId = adUnitId;
        this.rewarded = rewarded;
    }

    /** Whether this slot may show an ad now (when resumedOnly, only while its screen is resumed). */
    public boolean isEnabled(boolean resumedOnly) {
        if (destroyed || (resumedOnly && !isResumed)) {
            return false;
        }
        return rewarded || !AdManager.adsRemoved();
    }

    public void load(@NonNull Activity activity, @Nullable AdManager.AdListener nullableListener) {
        // A load with no listener (a preload) is heard by nobody.
        AdManager.AdListener listener = nullableListener != null ? nullableListener : new AdManager.AdListener() {
        };
        if (destroyed) {
            listener.onAdFailedToLoad("destroyed");
        } else if (rewarded) {
            AdManager.requestRewarded(activity, adUnitId, listener);
        } else {
            AdManager.requestInterstitial(activity, adUnitId, listener);
        }
    }

    /** Shows the loaded ad; with none loaded the listener hears a failure to show. */
    public void show(@NonNull Activity activity, @NonNull AdCallbacks.Listener listener) {
        boolean shown = !destroyed && (rewarded
                ? AdManager.showRewardedUnit(activity, adUnitId, listener)
                : AdManager.showInterstitialUnit(activity, adUnitId, listener));
        if (!shown) {
            listener.onFailed(0, "no ad loaded for " + adUnitId);
        }
    }

    public void destroy() {
        destroyed = true;
    }

    /** The same as isResumed, under the name the painting screens use. */
    public boolean isForeground() {
        return isResumed;
    }

    public void setForeground(boolean foreground) {
        isResumed = foreground;
    }

    /** The same as isResumed, under the name the event pages use. */
    public boolean isActive() {
        return isResumed;
    }

    public void setActive(boolean active) {
        isResumed = active;
    }

    public boolean canShow(boolean resumedOnly) {
        return isEnabled(resumedOnly);
    }

    /** Requests the slot's ad ahead of showing it; listener may be null. */
    public void preload(@NonNull Activity activity, @Nullable AdManager.AdListener listener) {
        if (!isEnabled(false)) {
            return;
        }
        load(activity, listener != null ? listener : new AdManager.AdListener() {
        });
    }

    public boolean isLoaded() {
        return !destroyed && (rewarded ? AdManager.hasRewarded(adUnitId) : AdManager.hasInterstitial(adUnitId));
    }

    /** Shows the loaded ad; with none loaded the listener hears that no ad could be had. */
    public void show(@NonNull Activity activity, @NonNull AdManager.AdListener listener) {
        boolean shown = !destroyed && (rewarded
                ? AdManager.showRewardedUnit(activity, adUnitId, listener)
                : AdManager.showInterstitialUnit(activity, adUnitId, listener));
        if (!shown) {
            listener.onAdFailedToLoad("no ad loaded for " + adUnitId);
        }
    }
}
