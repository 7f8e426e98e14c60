/*
 * Lazily created singleton that starts the UnityAds SDK, first tagging the session with mediation
 * metadata that names AdMob and the adapter version. If the SDK is already initialized, the
 * listener is told at once and no metadata is sent.
 */
package com.ixvonix.lib;

import android.content.Context;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MediationMetaData;

public final class UnityAdsInitializer {
    public static UnityAdsInitializer instance;
    public final UnityAdsHelper helper = new UnityAdsHelper(0);

    /**
     * The synchronized method and the inner block both lock the class, so only one instance is
     * ever created.
     */
    public static synchronized UnityAdsInitializer getInstance() {
        UnityAdsInitializer unityAdsInitializer;
        synchronized (UnityAdsInitializer.class) {
            if (instance == null) {
                instance = new UnityAdsInitializer();
            }
            unityAdsInitializer = instance;
        }
        return unityAdsInitializer;
    }

    public void initialize(Context context, String str, IUnityAdsInitializationListener iUnityAdsInitializationListener) {
        this.helper.getClass();
        if (UnityAds.isInitialized()) {
            // Completion is reported synchronously on the caller's thread in this case.
            iUnityAdsInitializationListener.onInitializationComplete();
            return;
        }
        this.helper.getClass();
        MediationMetaData mediationMetaData = new MediationMetaData(context);
        mediationMetaData.setName("AdMob");
        this.helper.getClass();
        mediationMetaData.setVersion(UnityAds.getVersion());
        mediationMetaData.set("adapter_version", "4.12.3.0");
        // commit stores the metadata before initialize runs.
        mediationMetaData.commit();
        this.helper.getClass();
        // false is the test-mode flag, so the SDK starts outside test mode.
        UnityAds.initialize(context, str, false, iUnityAdsInitializationListener);
    }
}
