package com.ixvonix.lib;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

/**
 * Ad switches read as plain fields: interstitialEnabled says whether a page may show an
 * interstitial before a download or share, as the remote config's "interstitial_enable" says
 * (nothing is fetched, so its bundled default holds).
 */
public final class AdFlags {
    public static boolean interstitialEnabled =
            FirebaseRemoteConfigManager.RemoteConfigSnapshot.getInstance().isInterstitialEnabled();

    private AdFlags() {
    }
}
