/* Stand-in for the ad SDK under com.renlarix.sdk (a renamed outside ad SDK; no registry serves it): plain, only the members the code calls; the SDK is never initialized, so no banner loads or refreshes. */
package com.renlarix.sdk;

public class RenlaRixBannerAd {
    /** The banner's refresh step: nothing is loaded here, so there is nothing to refresh. */
    public static void b(RenlaRixBannerAd bannerAd) {
    }
}
