package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.Nullable;

import com.norsalix.art.activity.CoinBonusActivity;

/**
 * The rewarded ad behind the coin bonus's "double" button: once the ad pays, the screen doubles
 * its bonus; the loading view goes away when the ad closes or fails.
 */
public class CoinBonusAdListener implements AdManager.AdListener {
    public final CoinBonusActivity activity;
    public boolean rewarded;

    public CoinBonusAdListener(CoinBonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded(int amount, @Nullable String type) {
        if (!rewarded) {
            rewarded = true;
            activity.onBonusDoubled();
        }
    }

    @Override
    public void onAdClosed() {
        activity.loadingAdView.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(@Nullable String error) {
        activity.loadingAdView.setVisibility(View.GONE);
    }
}
