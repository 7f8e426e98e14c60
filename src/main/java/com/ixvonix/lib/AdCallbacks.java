package com.ixvonix.lib;

import androidx.annotation.Nullable;

/**
 * Listener shapes of the ad layer under the names screens use; each passes on to
 * AdManager.AdListener, so any of them can be handed to AdManager, RewardAdManager,
 * InterstitialAdManager or an AdLoader.
 */
public final class AdCallbacks {

    private AdCallbacks() {
    }

    /** A rewarded ad's events: loaded, shown, rewarded, dismissed, or failed. */
    public abstract static class AdListener implements AdManager.AdListener {
        public void onShown() {
        }

        public void onDismissed() {
        }

        public void onFailed(@Nullable String error) {
        }

        public void onLoaded(@Nullable Object ad) {
        }

        @Override
        public void onAdLoaded(@Nullable Object ad) {
            onLoaded(ad);
        }

        @Override
        public void onAdShown() {
            onShown();
        }

        @Override
        public void onAdClosed() {
            onDismissed();
        }

        @Override
        public void onAdFailedToLoad(@Nullable String error) {
            onFailed(error);
        }
    }

    /** A full-screen ad's events; callers mostly wait for it to close. */
    public abstract static class InterstitialAdListener implements AdManager.AdListener {
    }

    /** An AdLoader's events: loaded or not, then shown, rewarded and closed, or failed to show. */
    public abstract static class Listener implements AdManager.AdListener {
        public void onLoaded(@Nullable Object ad) {
        }

        public void onLoadFailed(@Nullable String error) {
        }

        public void onFailed(int code, @Nullable String error) {
        }

        public void onShown() {
        }

        public void onClosed() {
        }

        @Override
        public void onAdLoaded(@Nullable Object ad) {
            onLoaded(ad);
        }

        @Override
        public void onAdFailedToLoad(@Nullable String error) {
            onLoadFailed(error);
        }

        @Override
        public void onAdShown() {
            onShown();
        }

        @Override
        public void onAdClosed() {
            onClosed();
        }
    }

    /** Where screens reach the native ad preloader. */
    public static final class AdLoader {
        public static final NativeAdPreloader instance = AdManager.instance.nativeAdLoader;

        private AdLoader() {
        }
    }
}
