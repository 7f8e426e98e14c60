/*
 * Loads and shows a rewarded ad through the Google Mobile Ads rewarded API. Load results and
 * reward events go to a listener built around the handler. Showing before an ad has been loaded
 * reports a not-loaded error through the handler instead.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/**
 * Class that represents GMA Scar rewarded adapter.
 */
public final class ScarRewardedAdapter extends ScarAdBase<RewardedAd> implements ShowableAd {
    public ScarRewardedAdapter(Context context, QueryInfo queryInfo, ScarAdMetadata adConfiguration, ScarLoadListener adLoadCallback, ScarRewardedAdHandler scarAdHandler) {
        super(context, adConfiguration, queryInfo, adLoadCallback);
        // The load callback and reward listener of this listener are passed straight to the ad SDK
        // by loadAd and showAd.
        adListener = new ScarRewardedAdListener(scarAdHandler, this);
    }

    @Override
    public final void showAd(Activity activity) {
        // The ad field is read once into a local, so the null check and the show call use the same
        // value.
        Object loadedAd = this.ad;
        if (loadedAd != null) {
            ((RewardedAd) loadedAd).show(activity, ((ScarRewardedAdListener) this.adListener).rewardListener);
        } else {
            this.adHandler.handleError(ScarErrors.adNotLoaded(this.adMetadata));
        }
    }

    @Override
    public final void loadAd(AdRequest adRequest) {
        // Loading is asynchronous; the outcome arrives through the listener's load callback, not
        // through a return value.
        RewardedAd.load(this.context, this.adMetadata.adUnitId, adRequest, ((ScarRewardedAdListener) this.adListener).loadCallback);
    }
}
