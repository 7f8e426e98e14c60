/*
 * Translates Google Mobile Ads full-screen events for one ad into calls on a BidMachine present
 * listener. A click maps to onAdClicked and an impression to onAdShown. A dismissal maps to
 * completion then close, and a show failure to a mapped BMError.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.utils.BMError;

public final class PresentListenerCallback extends FullScreenContentCallback {

    @NonNull
    private final InternalFullscreenAdPresentListener listener;

    public PresentListenerCallback(@NonNull InternalFullscreenAdPresentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        listener.onAdComplete();
        // onAdClosed follows onAdComplete, so the listener always sees completion first.
        listener.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Called when fullscreen content failed to show.
        BMError error = ErrorMapper.map(BMError.InternalUnknownError, adError);
        // ErrorMapper receives BMError.InternalUnknownError together with the SDK error, and its
        // result is what reaches the listener.
        listener.onAdShowFailed(error);
    }

    @Override
    public void onAdImpression() {
        listener.onAdShown();
    }
}
