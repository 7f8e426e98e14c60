/* Stand-in for the Google Mobile Ads SDK's native ad (no registry serves the SDK): plain, only the members the code calls. No native ad is ever loaded. */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();
}
