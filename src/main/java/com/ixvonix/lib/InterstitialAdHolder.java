package com.ixvonix.lib;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * A MAX interstitial of one ad unit: loaded after the Amazon bid answered (AmazonBidCallback),
 * shown while it still has its activity and is ready.
 */
public final class InterstitialAdHolder {
    public MaxInterstitialAd interstitialAd;

    public InterstitialAdHolder(@NonNull String adUnitId, @NonNull Activity activity) {
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
    }

    public void loadAd() {
        interstitialAd.loadAd();
    }

    /** Shows the ad if it is ready; reports whether it was. */
    public boolean showAd() {
        if (interstitialAd.getActivity() == null || !interstitialAd.isReady()) {
            return false;
        }
        interstitialAd.showAd();
        return true;
    }
}
