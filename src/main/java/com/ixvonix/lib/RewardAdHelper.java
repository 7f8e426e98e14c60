package com.ixvonix.lib;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Shows a reward screen's rewarded ad (the "coin_bonus" placement) and hands the reward to the
 * screen it is attached to, only while that screen is active (between its onResume and onPause):
 * a reward that arrives later is dropped. attach pairs with release.
 */
public final class RewardAdHelper {
    public static final String PLACEMENT = "coin_bonus";

    public boolean active;
    private WeakReference<Activity> activity = new WeakReference<>(null);
    @Nullable
    private AdManager.AdListener listener;

    public void attach(Activity activity, @Nullable AdManager.AdListener listener) {
        this.activity = new WeakReference<>(activity);
        this.listener = listener;
    }

    public void release() {
        activity.clear();
        listener = null;
        active = false;
    }

    public boolean isReady() {
        return RewardAdManager.isReady(PLACEMENT);
    }

    /** Starts loading the ad for the attached screen. */
    public void load() {
        Activity screen = activity.get();
        if (screen != null) {
            RewardAdManager.load(screen, PLACEMENT);
        }
    }

    /** Shows the ad; a reward reaches onReward only while the screen is active. */
    public void show(final Runnable onReward) {
        final AdManager.AdListener attached = listener;
        RewardAdManager.show(new AdManager.AdListener() {
            @Override
            public void onRewarded(int amount, @Nullable String type) {
                if (attached != null) {
                    attached.onRewarded(amount, type);
                }
                if (active && activity.get() != null) {
                    onReward.run();
                }
            }

            @Override
            public void onAdFailedToLoad(@Nullable String error) {
                if (attached != null) {
                    attached.onAdFailedToLoad(error);
                }
            }
        }, PLACEMENT, false);
    }
}
