/*
 * Handles the result of loading a Google Mobile Ads interstitial for one placement on behalf of an
 * AdInterstitialManager. Both outcomes notify the optional callback first. A failure may also
 * write a debug log. A success attaches the shared paid-event listener and stores the ad in the
 * owner's loadedAds under the placement.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadHandler extends InterstitialAdLoadCallback {
    public final AdInterstitialManager owner;
    public final AdInterstitialManager.LoadCallback callback;
    public final String placement;

    public InterstitialLoadHandler(AdInterstitialManager owner, com.norsalix.art.ad.InterstitialLoadListener callback, String placement) {
        this.owner = owner;
        this.callback = callback;
        this.placement = placement;
    }

    /**
     * The callback receives only the error message. The log line names the placement and is
     * written only when AdConfig.debugEnabled is set.
     */
    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        super.onAdFailedToLoad(error);
        AdInterstitialManager.LoadCallback loadCallback = callback;
        if (loadCallback != null) {
            loadCallback.onFailed(error.getMessage());
        }

        if (AdConfig.debugEnabled) {
            DebugLogger.log(LogText.create("in ").append(placement).toString());
        }
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd obj) {
        // The SDK delivers an InterstitialAd here, so the cast below always
        // succeeds.
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        super.onAdLoaded(interstitialAd);
        AdInterstitialManager.LoadCallback loadCallback = callback;
        if (loadCallback != null) {
            loadCallback.onLoaded(interstitialAd);
        }

        interstitialAd.setOnPaidEventListener(AdConfig.paidEventListener);
        // The ad is stored only after the callback has seen it and the paid-event listener is in
        // place.
        owner.loadedAds.put(placement, interstitialAd);
    }
}
