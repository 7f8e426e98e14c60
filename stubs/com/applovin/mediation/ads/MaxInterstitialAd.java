// Stand-in for the AppLovin MAX class com.applovin.mediation.ads.MaxInterstitialAd (not served by any registry): only the
// members the app names; it keeps its activity and extra parameters, and no ad ever fills (never ready, show does nothing).
package com.applovin.mediation.ads;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class MaxInterstitialAd {
    private final String adUnitId;
    private Activity activity;
    private final Map<String, Object> localExtraParameters = new HashMap<>();

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }

    public void destroy() {
        activity = null;
    }
}
