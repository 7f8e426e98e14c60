/*
 * Relays Google Mobile Ads full-screen callbacks to a BidMachine present listener, one event at a
 * time. The adapter keeps no state beyond the listener it receives at construction.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.utils.BMError;

public final class FullScreenCallbackAdapter extends FullScreenContentCallback {

    @NonNull
    private final InternalFullscreenAdPresentListener presentListener;

    public FullScreenCallbackAdapter(@NonNull InternalFullscreenAdPresentListener presentListener) {
        this.presentListener = presentListener;
    }

    @Override
    public void onAdClicked() {
        presentListener.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // On dismissal the listener hears onAdComplete before onAdClosed, so the two always arrive
        // in that order.
        presentListener.onAdComplete();
        presentListener.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // The mapper gets BidMachine's internal-unknown error together with the Google error, and
        // the listener receives whatever the mapper returns.
        presentListener.onAdShowFailed(GamErrorMapper.map(BMError.InternalUnknownError, adError));
    }

    @Override
    public void onAdImpression() {
        presentListener.onAdShown();
    }
}
