/* Stand-in for the Google Mobile Ads SDK (not served in a version that holds this class): plain, only the members the code calls; no ad ever fills. */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
