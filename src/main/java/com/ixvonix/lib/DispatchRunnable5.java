/*
 * Runs one of twenty-eight fixed actions on a stored target object, chosen by an int type given at
 * construction, so one class serves many small Runnable bodies. Types 0 through 26 each have their
 * own case, and any other value, negatives included, falls to the default. The target is cast only
 * inside run, so pairing a type with the wrong object fails with a ClassCastException when the
 * runnable executes, not when it is built.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.pubmatic.sdk.crashanalytics.POBCrashAnalytics;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache;
import com.smaato.sdk.core.locationaware.LocationAwareLgpdImpl;
import com.smaato.sdk.core.openmeasurement.OMImageViewabilityTracker;
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.smaato.sdk.video.vast.widget.element.VastElementView;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$2;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.omsdk.OMInjector;

import io.bidmachine.BidMachineAd$d;
import io.bidmachine.media3.exoplayer.StreamVolumeManager;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager;
import io.bidmachine.media3.ui.LegacyPlayerControlView;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

import net.pubnative.lite.sdk.location.HyBidLocationManager;
import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.rewarded.activity.MraidRewardedActivity;
import net.pubnative.lite.sdk.views.HyBidAdView;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;
import net.pubnative.lite.sdk.vpaid.protocol.BridgeEventHandler;

// Shared runnable: the type selects which action is run on the target.
public final class DispatchRunnable5 implements Runnable {
    /**
     * Selects the switch case in run. It never changes, so every run of one instance performs the
     * same action.
     */
    public final int type;
    /**
     * Object the chosen action works on. Its required class depends on type; for example, type 8
     * needs a RewardedCsmAdLoader.
     */
    public final Object target;

    /**
     * Argument order is target first, then type, the reverse of the field order.
     */
    public DispatchRunnable5(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Type 0 hides the popup's content view with visibility 8, which is View.GONE, and
                // then cancels its timer.
                PopupLayer.Controller controller = (PopupLayer.Controller) obj;
                // A null target fails here, before the view or the timer is touched.
                Intrinsics.checkNotNullParameter(controller, "this$0");
                controller.contentView.setVisibility(8);
                controller.timer.cancel();
                return;
            case 1:
                // Cases like this pass the target to a static helper on its own class instead of
                // calling an instance method on it.
                POBCrashAnalytics.POBCrashReporterListenerImpl.d((POBCrashAnalytics.POBCrashReporterListenerImpl) obj);
                return;
            case 2:
                BannerViewModel.k((BannerViewModel) obj);
                return;
            case 3:
                AppBackgroundAwareHandler.b((AppBackgroundAwareHandler) obj);
                return;
            case 4:
                VersionBasedDnsResourceCache.b((VersionBasedDnsResourceCache) obj);
                return;
            case 5:
                ((LocationAwareLgpdImpl) obj).checkConsentCountry();
                return;
            case 6:
                // Type 6 differs from its neighbours because its target is any View, not an
                // instance of the tracker class.
                OMImageViewabilityTracker.a((View) obj);
                return;
            case 7:
                OMWebViewViewabilityTracker.a((OMWebViewViewabilityTracker) obj);
                return;
            case 8:
                ((RewardedCsmAdLoader) obj).loadAd();
                return;
            case 9:
                VastElementView.b((VastElementView) obj);
                return;
            case 10:
                BiddingBaseManager.a((BiddingBaseManager) obj);
                return;
            case 11:
                // Types 11 to 13 call helpers on callback classes, while the target passed in is
                // the ad object itself.
                BaseFullscreenAd$play$2.g((BaseFullscreenAd) obj);
                return;
            case 12:
                NativeAd$adPlayCallback$1.e((NativeAd) obj);
                return;
            case 13:
                BannerAdImpl$adPlayCallback$1.f((BannerAdImpl) obj);
                return;
            case 14:
                VungleInitializer.c((VungleInitializer) obj);
                return;
            case 15:
                OMInjector.a((OMInjector) obj);
                return;
            case 16:
                BidMachineAd$d.b((BidMachineAd$d) obj);
                return;
            case 17:
                // Type 17's target is the outer StreamVolumeManager passed to a nested helper,
                // whereas type 18's target is the nested DefaultDrmSessionManager.d itself.
                StreamVolumeManager.b.a((StreamVolumeManager) obj);
                return;
            case 18:
                DefaultDrmSessionManager.d.a((DefaultDrmSessionManager.d) obj);
                return;
            case 19:
                ((LegacyPlayerControlView) obj).hide();
                return;
            case 20:
                FullScreenAd.g((FullScreenAd) obj);
                return;
            case 21:
                io.bidmachine.rendering.internal.adform.video.a.w((io.bidmachine.rendering.internal.adform.video.a) obj);
                return;
            case 22:
                ((HyBidLocationManager) obj).stopLocationUpdates();
                return;
            case 23:
                MRAIDView.d((MRAIDView) obj);
                return;
            case 24:
                ((MraidRewardedActivity) obj).handleBackClickability();
                return;
            case 25:
                HyBidAdView.b((HyBidAdView) obj);
                return;
            case 26:
                ((PNAPIContentInfoView) obj).closeLayout();
                return;
            // Reached by every type above 26 and by every negative type, all of which treat the
            // target as a BridgeEventHandler.
            default:
                ((BridgeEventHandler) obj).onAdSkipped();
                return;
        }
    }
}
