/*
 * Receives the outcome of an Inneractive ad request for one FyberMediationAdapter and reports it
 * through the adapter's g field. A failed request has its error code turned into an AdError, which
 * is logged and passed to onAdFailedToLoad. A successful request is accepted only if the adapter's
 * i spot selected a fullscreen unit controller. Any other controller type produces error 105, is
 * reported the same way, and the spot is destroyed.
 */
package com.ixvonix.lib;

import android.util.Log;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.google.ads.mediation.fyber.FyberMediationAdapter;
import com.google.android.gms.ads.AdError;

public final class FyberRequestListener implements InneractiveAdSpot.RequestListener {
    public final FyberMediationAdapter adapter;

    public FyberRequestListener(FyberMediationAdapter adapter) {
        this.adapter = adapter;
    }

    // com.fyber.inneractive.sdk.external.InneractiveAdSpot.RequestListener
    @Override
    public final void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode errorCode) {
        // The SDK error code becomes an AdError so that logging and reporting use the mediation
        // error type.
        AdError adError = ErrorMapper.fromErrorCode(errorCode);
        InneractiveMediationName mediationName = FyberMediationAdapter.j;
        Log.w("FyberMediationAdapter", adError.getMessage());
        FyberMediationAdapter adapter = this.adapter;
        adapter.g.onAdFailedToLoad(adapter, adError);
    }

    @Override
    public final void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot) {
        if (!(this.adapter.i.getSelectedUnitController() instanceof InneractiveFullscreenUnitController)) {
            String expected = InneractiveUnitController.class.getName();
            String actual = this.adapter.i.getSelectedUnitController().getClass().getName();
            String error = String.format("Unexpected controller type. Expected: %s. Actual: %s", expected, actual);
            AdError adError = new AdError(105, error, "com.google.ads.mediation.dtexchange");
            InneractiveMediationName mediationName = FyberMediationAdapter.j;
            Log.w("FyberMediationAdapter", adError.getMessage());
            FyberMediationAdapter adapter = this.adapter;
            adapter.g.onAdFailedToLoad(adapter, adError);
            // The spot is destroyed only after the failure has been reported.
            this.adapter.i.destroy();
            return;
        }
        InneractiveFullscreenUnitController controller = (InneractiveFullscreenUnitController) this.adapter.i.getSelectedUnitController();
        FyberMediationAdapter adapter = this.adapter;
        // The events listener is attached before onAdLoaded, so events fired once loading has been
        // reported reach the adapter.
        controller.setEventsListener(new FullscreenEventsListener(adapter));
        FyberMediationAdapter adapter2 = this.adapter;
        adapter2.g.onAdLoaded(adapter2);
    }
}
