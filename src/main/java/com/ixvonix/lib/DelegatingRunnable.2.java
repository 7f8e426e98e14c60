/*
 * Packs many unrelated deferred actions into one Runnable class. The constructor records a target
 * object and an integer kind, and run() casts the target to the type that kind expects and invokes
 * that type's action once. Kinds 0 to 2 are handled by the outer switch. Every other value falls
 * into a second switch covering 3 to 18, and anything outside that range goes to the file loader
 * action. Each kind must be paired with a target of the matching type, because the cast is only
 * checked when run() executes.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.presenter.MRAIDPresenter;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper;
import io.bidmachine.media3.exoplayer.offline.DownloadService;
import io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher;
import io.bidmachine.media3.ui.LegacyPlayerControlView;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.view.AdView;

import net.pubnative.lite.sdk.location.HyBidLocationManager;
import net.pubnative.lite.sdk.vpaid.helpers.FileLoader;

// Runs one of several deferred callbacks, chosen by kind, on the stored target.
public final class DelegatingRunnable implements Runnable {

    /**
     * Selects the action in run(). It is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int kind;

    /**
     * Receiver of the action. Its runtime type must match the cast used for this kind, or run()
     * throws ClassCastException.
     */
    public final Object target;

    public DelegatingRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 7 shows the path: it is not 0, 1 or 2, so it reaches the outer default, matches
        // case 7 in the inner switch and calls BaseAdLoader.a on the target.
        switch (kind) {
            case 0:
                ((MraidInteractor) target).handleVisibilityParamsCheck();
                return;
            case 1:
                VastVideoAdPlayerView.d((VastVideoAdPlayerView) target);
                return;
            case 2:
                // The Kotlin null check uses the name this$0, so this case acts on behalf of a ga1
                // instance.
                ga1 owner = (ga1) target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Waits until the lock is free before reading the state.
                synchronized (owner.i) {
                }
                // R0 is queried twice, first with true and then with false. Both answers are taken
                // after the lock has been passed, so they reflect the same moment.
                boolean first = owner.e.R0(true);
                boolean second = owner.e.R0(false);
                // The two results are not applied here. They are bundled into fa1 and posted
                // through owner.d, so the follow-up runs wherever d delivers posted work.
                owner.d.post(new fa1(owner, first, second));
                return;
            default:
                switch (kind) {
                    case 3:
                        CommonInitAwaitingGetHeaderBiddingToken.a((CommonInitAwaitingGetHeaderBiddingToken) target);
                        return;
                    case 4:
                        UnityAdsImplementation.a((IUnityAdsTokenListener) target);
                        return;
                    case 5:
                        LoadOperationState.a((LoadOperationState) target);
                        return;
                    case 6:
                        BannerAdImpl$adPlayCallback$1.b((BannerAdImpl) target);
                        return;
                    case 7:
                        BaseAdLoader.a((BaseAdLoader) target);
                        return;
                    case 8:
                        MRAIDPresenter.d((MRAIDPresenter) target);
                        return;
                    case 9:
                        UnclosedAdDetector.a((UnclosedAdDetector) target);
                        return;
                    case 10:
                        ya5.b.a((ya5.b) target);
                        return;
                    case 11:
                        ((HlsSampleStreamWrapper.Callback) target).onPrepared();
                        return;
                    case 12:
                        DownloadService.c.a((DownloadService.c) target);
                        return;
                    case 13:
                        RequirementsWatcher.c.b((RequirementsWatcher.c) target);
                        return;
                    case 14:
                        LegacyPlayerControlView.a((LegacyPlayerControlView) target);
                        return;
                    case 15:
                        FullScreenAd.l((FullScreenAd) target);
                        return;
                    case 16:
                        AdView.k((AdView) target);
                        return;
                    case 17:
                        io.bidmachine.rendering.internal.view.f.f((io.bidmachine.rendering.internal.view.f) target);
                        return;
                    case 18:
                        HyBidLocationManager.a((HyBidLocationManager) target);
                        return;
                    // Reached by any kind above 18 and by negative kinds, so an unexpected value
                    // still runs the file loader action instead of doing nothing.
                    default:
                        FileLoader.b((FileLoader) target);
                        return;
                }
        }
    }
}
