/* Stand-in for the Google Mobile Ads SDK (not served in a version that holds this class): plain, only the members the code calls; no ad ever fills. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

}
