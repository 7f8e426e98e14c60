/*
 * Routes one callback object through many listener interfaces. Each instance holds an untyped
 * target and an integer kind, and each interface method casts target to the type that method
 * expects and forwards the call to it. Most methods ignore kind, while a(q, m), get, invoke,
 * onRefresh and reportResult choose a branch by it. The creator must pair kind and target so that
 * whichever interface method is actually invoked finds a target of the matching type, or that
 * method's cast throws ClassCastException.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.device.ads.DTBAdMRAIDController;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBMRAIDCloseButtonListener;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.mediation.adapter.MaxAdapter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;
import com.renlarix.sdk.vast.VastAdRenderer;
import com.renlarix.videoplayer.controller.ExternalFullscreenControlBridge;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.instreamads.InstreamAudioAd;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.DailyListFragment;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.Achievement;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.RankingList;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.network.Request;
import com.smaato.sdk.core.util.fi.Predicate;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import io.bidmachine.BidToken;
import io.bidmachine.NetworkAdapter;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.analytics.utils.ThrowableRunnable;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;

public final class CallbackAdapter
implements TrackSelectionUtil.AdaptiveTrackSelectionFactory,
BinarySearchSeeker.SeekTimestampConverter,
Consumer,
DTBMRAIDCloseButtonListener,
MaxAdapter.OnCompletionListener,
OnSuccessListener,
SyncGuard.GuardedBlock,
ListenerRegistry.Dispatch,
CacheDataWriter.ProgressCallback,
BundleListener,
Continuation,
ExternalFullscreenControlBridge,
com.my.target.l.b,
com.my.target.r0.a,
com.my.target.s7,
com.my.target.o2.b,
com.my.tracker.obfuscated.p.c,
SwipeRefreshLayout.OnRefreshListener,
CompletableJobSource,
Predicate,
Request.Body,
WebViewCompat.WebMessageListener,
ThrowableRunnable,
LazyValue,
SingleJobSource {
    /**
     * Selects the branch in the methods that switch on it; the values tested here are 0, 8, 14,
     * 20, 27 and 28, and any other value falls to each method's default or else branch.
     */
    public final int kind;
    /**
     * Receiver for every forwarded call; it is cast afresh in each method, so it must be of the
     * type the invoked method expects.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Forwards each decoded cue batch to the target; an argument that is not a CuesWithTiming
     * fails the cast.
     */
    @Override
    public void accept(Object object) {
        ((com.google.common.collect.e.a) this.target).c((CuesWithTiming) object);
    }

    /**
     * Relays the bundle to the listener held by the target holder; a null listener there throws
     * NullPointerException.
     */
    @Override
    public void onBundle(Bundle bundle) {
        ((BundleListenerHolder) this.target).listener.onBundle(bundle);
    }

    /**
     * Loads the active contexts from the target's store and schedules each one, passing 1 as the
     * second argument; returns null because the guarded block yields no value.
     */
    @Override
    public Object execute() {
        ActiveContextInitializer initializer = (ActiveContextInitializer) this.target;
        for (TransportContextRef context : initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(context, 1);
        }
        return null;
    }

    /**
     * Turns cache progress into a byte count and percentage on the download task, and reports a
     * changed content length to the task's handler; nothing happens when no progress listener is
     * set.
     */
    public void onDownloadProgress(long contentLength, long bytesCached, long newBytesCached) {
        MediaDownloader.DownloadProgressCallback callback = ((ProgressiveDownloadJob) this.target).progressListener;
        if (callback != null) {
            // A length of -1 or 0 yields -1.0f instead of dividing; otherwise, for example, 250
            // cached bytes of 1000 gives 25.0.
            float percent = contentLength != -1L && contentLength != 0L ? 100.0f * (float) bytesCached / (float) contentLength : -1.0f;
            DownloadCoordinator.DownloadTask task = (DownloadCoordinator.DownloadTask) callback;
            task.progress.bytesDownloaded = bytesCached;
            task.progress.percentDownloaded = percent;
            // Only a changed length posts a message, so repeated reports with the same length
            // update the progress fields silently.
            if (contentLength != task.contentLength) {
                task.contentLength = contentLength;
                Handler handler = task.handler;
                if (handler != null) {
                    // The 64-bit length is split across the two int message arguments, high 32
                    // bits first and low 32 bits second, so the receiver must recombine them;
                    // 5,000,000,000 becomes 1 and 705032704.
                    handler.obtainMessage(10, (int) (contentLength >> 32), (int) contentLength, task).sendToTarget();
                }
            }
        }
    }

    /**
     * Runs the target runnable when the preceding task completes, then returns an already finished
     * task with a null result so any chained work can continue.
     */
    @Override
    public Object then(Task task) {
        ((Runnable)this.target).run();
        return Tasks.forResult(null);
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        FlacStreamMetadata streamMetadata = (FlacStreamMetadata) this.target;
        // Converts microseconds to a FLAC sample index, multiplying before dividing to keep
        // sub-second precision, and clamps to 0..totalSamples-1; 2,500,000 us at 44100 Hz gives
        // 110250.
        return Util.constrainValue(timeUs * streamMetadata.sampleRate / 1000000L, 0L, streamMetadata.totalSamples - 1L);
    }

    /**
     * Posts an ActivityRunnable of kind 4 to the main looper, then, only when activity.c() is
     * false, registers the close indicator view as a friendly obstruction with the banner's
     * measurement session.
     */
    @Override
    public void useCustomButtonUpdated() {
        ApsInterstitialActivity activity = (ApsInterstitialActivity) this.target;
        WeakReference<ApsBannerAdView> adViewReference = ApsInterstitialActivity.g;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        new Handler(Looper.getMainLooper()).post(new ActivityRunnable(activity, 4));
        try {
            if (!activity.c()) {
                // Any missing link along the way (a null weak reference, a collected ad view, no
                // controller or no session manager) just skips registering the obstruction.
                Reference reference = activity.c;
                if (reference != null) {
                    DTBAdView adView = (ApsBannerAdView) reference.get();
                    if (adView != null) {
                        DTBAdMRAIDController controller = adView.getController();
                        if (controller != null) {
                            DtbOmSdkSessionManager sessionManager = controller.getDtbOmSdkSessionManager();
                            if (sessionManager != null) {
                                sessionManager.addFriendlyObstruction(activity.findViewById(ApsViewIds.mraid_close_indicator),
                                        FriendlyObstructionPurpose.CLOSE_AD);
                            }
                        }
                    }
                }
            }
        }
        catch (RuntimeException runtimeException) {
            // A runtime failure while registering is logged rather than rethrown; the main-looper
            // runnable was already queued before this block.
            ApsEventLogger.logEvent(1, 1, " OMSDK : Unable to add close icon as friendly obstruction on geometry change", runtimeException);
        }
    }

    @Override
    public void a() {
        ((com.my.target.d8)this.target).a();
    }

    @Override
    public void a(com.my.target.q response, com.my.target.m reason) {
        // Kind 14 delivers the response to the interstitial ad; every other kind hands it to the
        // instream audio ad, so the response must be of the type that branch casts to.
        if (this.kind != 14) {
            InstreamAudioAd.a((InstreamAudioAd)this.target, (com.my.target.c3)response, reason);
            return;
        }
        ((BaseInterstitialAd)this.target).handleResult((com.my.target.g4)response, reason);
    }

    @Override
    public void a(List list) {
        ((com.my.tracker.obfuscated.u)this.target).b(list);
    }

    @Override
    public void a(boolean bl) {
        com.my.target.o2.a((CountDownLatch)this.target, bl);
    }

    @Override
    public void subscribe(CompletableJob.Emitter emitter) {
        Achievement.onCompletableSubscribe((Achievement)this.target, emitter);
    }

    @Override
    public Object get() {
        // Kind 27 derives the value from a bid token, kind 28 from a network adapter, and every
        // other kind builds rendering components for a view component type.
        switch (this.kind) {
            case 27:
                return io.bidmachine.e.b.a((BidToken)this.target);
            case 28:
                return NetworkRegistry.c.b((NetworkAdapter)this.target);
            default:
                return RenderingComponents.createFor((Rendering.Phase.ViewComponent.ViewComponentType)this.target);
        }
    }

    @Override
    public void invoke(Object object) {
        // Only kind 8 notifies the listener; every other kind merely calls getClass on the
        // argument, which throws NullPointerException when it is null.
        switch (this.kind) {
            default: {
                ((PlaybackAnalyticsListener)object).getClass();
                return;
            }
            case 8: 
        }
        // For kind 8 the target must be the track selection parameters that are passed on to the
        // event listener.
        TrackSelectionSettings parameters = (TrackSelectionSettings)this.target;
        PlayerApi.EventListener listener = (PlayerApi.EventListener)object;
        int flags = PlayerCore.flags;
        listener.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public void onBannerClick(View view, int position) {
        ((com.my.target.i8)this.target).a(view, position);
    }

    @Override
    public void onCompletion(MaxAdapter.InitializationStatus status, String message) {
        com.applovin.impl.mediation.e.b((com.applovin.impl.fi)this.target, status, message);
    }

    @Override
    public void onFullscreenChangeStarted(boolean bl, SimpleCallback callback) {
        VastAdRenderer.d((VastAdRenderer)this.target, bl, callback);
    }

    @Override
    public void onPostMessage(WebView webView, WebMessageCompat webMessageCompat, Uri uri, boolean bl, JavaScriptReplyProxy javaScriptReplyProxy) throws JSONException {
        ((WebViewBridgeInterface)this.target).onHandleInvocation(webView, webMessageCompat, uri, bl, javaScriptReplyProxy);
    }

    @Override
    public void onRefresh() {
        // Kind 20 refreshes the daily list and any other kind reloads the event list; both mark
        // the fragment as refresh requested and log the same analytics event.
        switch (this.kind) {
            case 20: {
                DailyListFragment fragment = (DailyListFragment)this.target;
                String tag = DailyListFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.refreshRequested = true;
                // An uninitialized view model throws here, after refreshRequested is already set
                // but before the refresh is started or logged.
                if (fragment.dailyListViewModel == null) {
                    Intrinsics.throwUninitializedProperty("dailyListViewModel");
                    throw null;
                }
                DailyListRefresher.refresh(true);
                Analytics.Companion.logEvent(Analytics.INSTANCE, "NoData_Refresh_onCreate");
                return;
            }
            default: {
                FbEventListFragment fragment = (FbEventListFragment)this.target;
                String tag = FbEventListFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.refreshRequested = true;
                if (fragment.fbEventListViewModel == null) {
                    Intrinsics.throwUninitializedProperty("fbEventListViewModel");
                    throw null;
                }
                PaintingTaskRepository.INSTANCE.getClass();
                // The event repository is fetched lazily from the shared task repository and then
                // reloaded.
                FbEventRepository.reload((FbEventRepository)PaintingTaskRepository.fbEventRepository.getValue());
                Analytics.Companion.logEvent(Analytics.INSTANCE, "NoData_Refresh_onCreate");
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object object) {
        com.chartboost.sdk.impl.b2.a((ResultHandler)this.target, object);
    }

    @Override
    public void reportResult(SingleJob.Emitter emitter) {
        // Kind 0 reports whether the given task id is the only completed task; any other kind
        // emits the ranking list.
        if (this.kind != 0) {
            RankingList rankingList = (RankingList)this.target;
            int version = RankingListSource.version;
            Intrinsics.checkNotNullParameter(rankingList, "$list");
            // An empty ranking list is reported as an error, so subscribers never receive an empty
            // result.
            if (rankingList.getRankingList().isEmpty()) {
                MiscUtils.reportThrowable("list is empty", emitter);
            } else {
                emitter.succeed(rankingList);
            }
        } else {
            String taskId = (String)this.target;
            boolean finishFlag = TaskFinishedWithRecommendListActivity.isFinishFlag;
            Intrinsics.checkNotNullParameter(taskId, "$taskId");
            DatabaseHolder holder = DatabaseHolder.INSTANCE;
            ArrayList doneStates = DatabaseHolder.queryByStatus(ExecuteStatus.Done);
            // True when no task is done, or exactly one is and its id equals taskId; done ids
            // ["a"] with taskId "a" give true, while ["a", "b"] give false.
            emitter.succeed(doneStates.isEmpty() || doneStates.size() == 1 && Intrinsics.areEqual(((ExecuteState)doneStates.get(0)).id, taskId));
        }
    }

    @Override
    public final void run() {
        io.bidmachine.d.b((Context)this.target);
    }

    @Override
    public void writeTo(OutputStream outputStream) {
        // Writes the target byte array as the request body to the given stream.
        Request.a(outputStream, (byte[])this.target);
    }

    @Override
    public final boolean test(Object object) {
        // Passes the tested object as a String, so only String arguments can be tested.
        return AppConfigChecker.a((AppConfigChecker)this.target, (String)object);
    }
}
