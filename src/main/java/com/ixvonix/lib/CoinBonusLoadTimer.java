package com.ixvonix.lib;

import android.os.CountDownTimer;
import android.view.View;

import com.norsalix.art.activity.CoinBonusActivity;

/**
 * Waits up to eight seconds for the coin-bonus ad to load, checking every half second; a loaded
 * ad is shown to the listener, and on time-out the loading view goes away.
 */
public final class CoinBonusLoadTimer extends CountDownTimer {
    public final CoinBonusActivity activity;
    public final CoinBonusAdListener listener;

    public CoinBonusLoadTimer(CoinBonusActivity activity, CoinBonusAdListener listener) {
        super(8000L, 500L);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!activity.isFinishing() && AdManager.isAdLoaded(activity, CoinBonusActivity.AD_UNITS)) {
            cancel();
            activity.loadingAdView.setVisibility(View.GONE);
            AdManager.showAd(activity, "coin_bonus", CoinBonusActivity.AD_UNITS, listener);
        }
    }

    @Override
    public void onFinish() {
        activity.loadingAdView.setVisibility(View.GONE);
    }
}
