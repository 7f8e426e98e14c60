package com.ixvonix.lib;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

/**
 * Shows an event page's rewarded ad (placement "unlock"): a ready ad is shown at once, otherwise
 * one is requested and shown when it arrives, provided the page is still in front (isActive). The
 * listener hears the outcome; destroy drops a pending request's listener with the page.
 */
public final class AdHelper {
    public static final String PLACEMENT = "unlock";

    public boolean isActive = true;
    private boolean destroyed;

    public void showAd(@NotNull Activity activity, @NotNull final AdManager.AdListener listener) {
        if (RewardAdManager.isReady(PLACEMENT)) {
            RewardAdManager.show(listener, PLACEMENT, false);
            return;
        }
        RewardAdManager.setListener(new AdManager.AdListener() {
            @Override
            public void onAdLoaded(Object ad) {
                if (destroyed) {
                    return;
                }
                if (isActive) {
                    RewardAdManager.show(listener, PLACEMENT, false);
                } else {
                    listener.onAdFailedToLoad("page left before the ad loaded");
                }
            }

            @Override
            public void onAdFailedToLoad(String error) {
                if (!destroyed) {
                    listener.onAdFailedToLoad(error);
                }
            }
        }, PLACEMENT);
        RewardAdManager.load(activity, PLACEMENT);
    }

    /** The same as showAd, as the card event's get-more button calls it. */
    public void show(@NotNull Activity activity, @NotNull AdManager.AdListener listener) {
        showAd(activity, listener);
    }

    public void destroy() {
        destroyed = true;
        isActive = false;
        RewardAdManager.setListener(null, PLACEMENT);
    }
}
