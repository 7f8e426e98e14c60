package com.ixvonix.lib;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The unlock ad of the check-in days. load asks the reward loader for an ad and shows it once
 * loaded: a request that brings no ad, or an ad that cannot show, is told to the listener as a
 * failed request, and every load ends with onFinished (once the ad closes, or after the failure).
 * Its Listener also hears an AdLoader's events under the names the check-in screens use: start
 * (the ad loaded), onUnlockFailed (it did not load), onRequestFailed (it could not be shown) and
 * onFinished (it closed).
 */
public final class UnlockHelper {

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

    public void load(@NonNull Activity activity, @NonNull Listener listener) {
        AdLoader loader = AdLoaders.rewardLoader.getValue();
        loader.load(activity, new AdCallbacks.Listener() {
            @Override
            public void onLoaded(@Nullable Object ad) {
                loader.show(activity, new AdCallbacks.Listener() {
                    @Override
                    public void onFailed(int code, @Nullable String error) {
                        listener.onRequestFailed(code, error);
                        listener.onFinished();
                    }

                    @Override
                    public void onRewarded(int amount, @Nullable String type) {
                        listener.onRewarded(amount, type);
                    }

                    @Override
                    public void onClosed() {
                        listener.onFinished();
                    }
                });
            }

            @Override
            public void onLoadFailed(@Nullable String error) {
                listener.onRequestFailed(0, error);
                listener.onFinished();
            }
        });
    }
}
