package com.ixvonix.lib;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Unlocks through a rewarded ad: load asks the reward loader for an ad and shows it once loaded.
 * A request that brings no ad, or an ad that cannot show, is told to the listener as a failed
 * request; every load ends with onFinished (after the reward, or after the failure).
 */
public final class UnlockHelper {

    /** What an unlock tells its caller; each step does nothing unless overridden. */
    public abstract static class Listener {
        public void start(@Nullable Object arg) {
        }

        public void onUnlockFailed(@Nullable String message) {
        }

        public void onRequestFailed(int code, @Nullable String message) {
        }

        public void onFinished() {
        }
    }

    public void load(@NonNull Activity activity, @NonNull Listener listener) {
        AdLoader loader = AdLoaders.rewardLoader.getValue();
        loader.load(activity, new AdLoader.Listener() {
            @Override
            public void AdLoaded(@Nullable Object ad) {
                loader.show(activity, new AdCallbacks.Listener() {
                    @Override
                    public void onFailed(int code, @Nullable String error) {
                        listener.onRequestFailed(code, error);
                        listener.onFinished();
                    }

                    @Override
                    public void onRewarded(int amount, @Nullable String type) {
                        listener.onFinished();
                    }
                });
            }

            @Override
            public void AdFailed(@Nullable String error) {
                listener.onRequestFailed(0, error);
                listener.onFinished();
            }
        });
    }
}
