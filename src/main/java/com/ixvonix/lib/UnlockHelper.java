package com.ixvonix.lib;

import androidx.annotation.Nullable;

/**
 * The unlock ad of the check-in days. Its Listener hears an AdLoader's events under the names the
 * check-in screens use: start (the ad loaded), onUnlockFailed (it did not load), onRequestFailed
 * (it could not be shown) and onFinished (it closed).
 */
public final class UnlockHelper {

    private UnlockHelper() {
    }

    public abstract static class Listener extends AdCallbacks.Listener {
        public void start(@Nullable Object ad) {
        }

        public void onUnlockFailed(@Nullable String error) {
        }

        public void onRequestFailed(int code, @Nullable String error) {
        }

        public void onFinished() {
        }

        @Override
        public void onLoaded(@Nullable Object ad) {
            start(ad);
        }

        @Override
        public void onLoadFailed(@Nullable String error) {
            onUnlockFailed(error);
        }

        @Override
        public void onFailed(int code, @Nullable String error) {
            onRequestFailed(code, error);
        }

        @Override
        public void onClosed() {
            onFinished();
        }
    }
}
