/* Stand-in for the Google Mobile Ads SDK (not served in a version that holds this class): plain, only the members the code calls; no ad ever fills. */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
