/*
 * Links Google Mobile Ads banner callbacks for one ad unit to a listener, and keeps the owning
 * loader's per-unit records in step. Those records are pendingViews, loadedViews and loadStates,
 * all keyed by adUnitId. Click, close, impression and open callbacks pass straight through.
 * Changes to loadStates are made while holding AdManagerBannerLoader.LOCK, while the two view maps
 * are changed outside it.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public final class AdManagerListener extends AdListener {
    public final AdManagerBannerLoader owner;
    public final AdManagerBannerLoader.Listener listener;
    public final String adUnitId;
    public final AdManagerAdView adView;

    public AdManagerListener(AdManagerBannerLoader owner, com.norsalix.art.ad.BannerCallback listener, String adUnitId, AdManagerAdView adView) {
        super();
        this.owner = owner;
        this.listener = listener;
        this.adUnitId = adUnitId;
        this.adView = adView;
    }

    @Override
    public final void onAdClicked() {
        listener.onClicked();
    }

    @Override
    public final void onAdClosed() {
        listener.onClosed();
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        super.onAdFailedToLoad(error);
        // A failure clears the load state and the pending view only while a view for this unit is
        // still pending, and the listener is told either way.
        if (owner.pendingViews.get(adUnitId) != null) {
            synchronized (AdManagerBannerLoader.LOCK) {
                owner.loadStates.remove(adUnitId);
            }
            owner.pendingViews.remove(adUnitId);
        }
        // The text is the numeric code after the prefix, so an error with code 3 reads "Error
        // code: 3".
        listener.onFailed(LogText.newBuilder("Error code: ").append(error.getCode()).toString());
    }

    @Override
    public final void onAdImpression() {
        listener.onImpression();
    }

    @Override
    public final void onAdLoaded() {
        // If ads are switched off by the time a load finishes, every ad the owner holds is
        // destroyed and the load is reported as a failure.
        if (!AdSwitch.enabled) {
            owner.destroyAll();
            listener.onFailed("Ad Not Enabled");
        } else {
            // remove() returns the pending view. A null result means nothing was pending, so
            // nothing is recorded and the listener is not called.
            AdManagerAdView view = (AdManagerAdView)owner.pendingViews.remove(adUnitId);
            if (view != null) {
                owner.loadedViews.put(adUnitId, view);
                synchronized (AdManagerBannerLoader.LOCK) {
                    owner.loadStates.put(adUnitId, AdManagerBannerLoader.LoadState.LOADED);
                }
                listener.onLoaded(adView);
            }
        }
    }

    @Override
    public final void onAdOpened() {
        listener.onOpened();
    }

}
