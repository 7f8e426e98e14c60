/* Stand-in for the ad SDK under com.renlarix.sdk (a renamed outside ad SDK; no registry serves it): plain, only the members the code calls; the SDK is never initialized, so no refresh is ever scheduled. */
package com.renlarix.sdk.internal;

public class AdRefresher {
    public interface Listener {
        void onAdRefresh();
    }
}
