/*
 * Interstitial ad wrapper that loads a Google Mobile Ads interstitial and shows the ad held in
 * adObject. Construction passes type code 1 to the base class and builds the listener whose load
 * callback receives the load result.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public final class ScarInterstitialAd extends ScarAdBase implements ScarAd {
    public ScarInterstitialAd(Context context, AdQueryInfo queryInfo, ScarAdMetadata adMetadata, AdsErrorHandler errorHandler, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        super(context, adMetadata, queryInfo, errorHandler, 1);
        this.adListener = new ScarInterstitialAdListener(scarInterstitialAdHandler, this);
    }

    @Override
    public void show(Activity activity) {
        Object obj = this.adObject;
        // Calling show before an ad is held reports an ad-not-loaded error through errorHandler
        // instead of throwing.
        if (obj != null) {
            ((InterstitialAd) obj).show(activity);
            return;
        }
        errorHandler.handleError(GmaAdsError.adNotLoaded(this.adMetadata));
    }

    @Override
    public void loadAd(AdRequest adRequest) {
        // The loaded ad arrives in the listener's callback, not as a return value.
        InterstitialAd.load(this.context, this.adMetadata.adUnitId, adRequest, ((ScarInterstitialAdListener) this.adListener).loadCallback);
    }
}
