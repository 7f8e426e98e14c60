package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.Nullable;

import com.norsalix.art.activity.CoinBonusActivity;

/**
 * The mediated rewarded ad of the coin bonus: a load that arrives is shown at once (the player
 * asked for it); the reward is handled as for the direct ad.
 */
public final class CoinBonusRewardListener extends CoinBonusAdListener {

    public CoinBonusRewardListener(CoinBonusActivity activity) {
        super(activity);
    }

    @Override
    public void onAdLoaded(@Nullable Object ad) {
        activity.loadingAdView.setVisibility(View.GONE);
        RewardAdManager.show("coin_bonus", true, 4);
    }
}
