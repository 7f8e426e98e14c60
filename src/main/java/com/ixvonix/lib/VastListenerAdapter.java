/*
 * Passes a VAST request's results on to a fullscreen ad callback: a load becomes onAdLoaded and a
 * failure becomes expiry or a mapped load error.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.explorestack.iab.IabError;
import com.explorestack.iab.vast.VastRequest;
import com.explorestack.iab.vast.VastRequestListener;

import io.bidmachine.unified.UnifiedFullscreenAdCallback;
import io.bidmachine.utils.IabUtils;

public final class VastListenerAdapter implements VastRequestListener {

    @NonNull
    private final UnifiedFullscreenAdCallback callback;

    public VastListenerAdapter(@NonNull UnifiedFullscreenAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onVastLoaded(@NonNull VastRequest vastRequest) {
        callback.onAdLoaded();
    }

    @Override
    public void onVastLoadFailed(@NonNull VastRequest vastRequest, @NonNull IabError iabError) {
        // Error code 6 is reported through onAdExpired only, so onAdLoadFailed never sees that
        // code; every other code is converted by IabUtils.mapError.
        if (iabError.getCode() == 6) {
            callback.onAdExpired();
        } else {
            callback.onAdLoadFailed(IabUtils.mapError(iabError));
        }
    }

}
