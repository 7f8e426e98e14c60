/*
 * Receives the outcome of an Amazon ad bid for an InterstitialAdHolder. Whether the bid succeeded
 * or failed, it attaches that outcome to the holder's MaxInterstitialAd as a local extra parameter
 * and then asks the holder to load the ad. The holder's interstitialAd must already be set when
 * either callback fires.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.applovin.mediation.ads.MaxInterstitialAd;

import org.jetbrains.annotations.NotNull;

public final class AmazonBidCallback implements DTBAdCallback {
    @NotNull
    public final InterstitialAdHolder owner;

    public AmazonBidCallback(@NotNull InterstitialAdHolder owner) {
        this.owner = owner;
    }

    /**
     * Stores the error under "amazon_ad_error" before calling loadAd, so the load still runs but
     * carries the failure. A null interstitialAd raises Kotlin's uninitialized-property exception
     * instead.
     */
    @Override
    public final void onFailure(@NotNull AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        MaxInterstitialAd interstitialAd = owner.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.setLocalExtraParameter("amazon_ad_error", adError);
            owner.loadAd();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
    }

    /**
     * Follows the same order as onFailure, but stores the response under "amazon_ad_response".
     */
    @Override
    public final void onSuccess(@NotNull DTBAdResponse dtbAdResponse) {
        Intrinsics.checkNotNullParameter(dtbAdResponse, "dtbAdResponse");
        MaxInterstitialAd interstitialAd = owner.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
            owner.loadAd();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
    }
}
