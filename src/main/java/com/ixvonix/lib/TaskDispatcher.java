/*
 * A single Runnable class that carries a selector and three untyped arguments. When run, it casts
 * the arguments to the types the selected case expects and makes one call with them. Cases 0 to 24
 * and the default cover a video renderer event, Room query logging, script evaluation, several ad
 * SDK callbacks, media and DRM event forwarding, a daily-rewards observer and a GIF preview load.
 * Each case returns right after its work, so one run performs exactly one branch. Because the
 * fields are typed Object, passing the wrong types for a kind only fails inside run, with a
 * ClassCastException.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.android.billingclient.api.BillingResult;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.my.target.s5;
import com.norsalix.art.view.DailyRewardsItemView;
import com.norsalix.art.view.SearchResultAdapter;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.MraidJsLoader$downloadJs$1$2;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.bidmachine.media3.exoplayer.drm.DrmSession;
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper;
import io.bidmachine.media3.exoplayer.source.MediaSource;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run. Any value outside 0 to 24 reaches the default branch.
     */
    public final int kind;
    /**
     * The meaning and type of this field depend on kind. For example, it is the event dispatcher
     * in case 0, a String key in case 16 and the OfflineLicenseHelper in the default branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskDispatcher(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoRendererEventListener.EventDispatcher eventDispatcher = (VideoRendererEventListener.EventDispatcher) this.first;
                Format format = (Format) this.second;
                DecoderReuseEvaluation decoderReuseEvaluation = (DecoderReuseEvaluation) this.third;
                VideoRendererEventListener videoRendererEventListener = eventDispatcher.b;
                int i = Util.a_4;
                // getClass is called only so that a null listener throws NullPointerException
                // before the call below.
                videoRendererEventListener.getClass();
                // Hands the new format and the decoder reuse evaluation to the dispatcher's
                // listener through its method h.
                eventDispatcher.b.h(format, decoderReuseEvaluation);
                return;
            case 1:
                QueryInterceptorDatabase queryInterceptorDatabase = (QueryInterceptorDatabase) this.first;
                SupportSQLiteQuery supportSQLiteQuery = (SupportSQLiteQuery) this.second;
                QueryInterceptorProgram queryInterceptorProgram = (QueryInterceptorProgram) this.third;
                Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
                Intrinsics.checkNotNullParameter(supportSQLiteQuery, "$query");
                Intrinsics.checkNotNullParameter(queryInterceptorProgram, "$queryInterceptorProgram");
                // RoomQueryCallbacks supplies both the database's query callback and the bound
                // argument list. The callback then receives the SQL text together with those
                // arguments.
                RoomDatabase.QueryCallback queryCallback = RoomQueryCallbacks.of(queryInterceptorDatabase);
                String querySql = supportSQLiteQuery.getSql();
                queryCallback.onQuery(querySql, RoomQueryCallbacks.bindArgs(queryInterceptorProgram));
                return;
            case 2:
                // Passes the evaluator, the script text and the result callback, in field order,
                // to the static evaluate method.
                ScriptEvaluator.evaluate((ScriptEvaluator) this.first, (String) this.second, (ValueCallback) this.third);
                return;
            // Cases 3 to 7 only cast the three fields and pass them, in field order, to one static
            // method each. Each field must have exactly the type its cast expects.
            case 3:
                com.applovin.impl.c5.a((com.applovin.impl.c5) this.first, (com.applovin.impl.sdk.ad.b) this.second, (CustomTabsSession) this.third);
                return;
            case 4:
                com.applovin.impl.fc.g((AppLovinAdRewardListener) this.first, (AppLovinAd) this.second, (Map) this.third);
                return;
            case 5:
                com.applovin.impl.fc.q((AppLovinAdViewEventListener) this.first, (AppLovinAd) this.second, (AppLovinAdView) this.third);
                return;
            case 6:
                ImageViewUtils.d((com.applovin.impl.sdk.j) this.first, (Bitmap) this.second, (ImageView) this.third);
                return;
            case 7:
                com.applovin.impl.z6.a.f((com.applovin.impl.z6.a) this.first, (com.applovin.impl.z6) this.second, (Exception) this.third);
                return;
            case 8:
                MediaSourceRegistry.ForwardingListener forwardingListener = (MediaSourceRegistry.ForwardingListener) this.first;
                Pair pair = (Pair) this.second;
                MediaLoadInfo loadData = (MediaLoadInfo) this.third;
                // The Pair carries the window index as an Integer in first and the period id in
                // second. A null first would throw NullPointerException when it is unboxed.
                forwardingListener.outer.eventListener.onFormatChanged(((Integer) pair.first).intValue(), (MediaSourceSpec.PeriodId) pair.second, loadData);
                return;
            case 9:
                MediaSourceRegistry.ForwardingListener forwardingListener2 = (MediaSourceRegistry.ForwardingListener) this.first;
                Pair pair2 = (Pair) this.second;
                Exception exc = (Exception) this.third;
                // Uses the same Pair layout as case 8, but calls onDrmError with the exception
                // instead of reporting a format change.
                forwardingListener2.outer.eventListener.onDrmError(((Integer) pair2.first).intValue(), (MediaSourceSpec.PeriodId) pair2.second, exc);
                return;
            case 10:
                com.google.android.exoplayer2.drm.e.a drmDispatcher = (com.google.android.exoplayer2.drm.e.a) this.first;
                com.google.android.exoplayer2.drm.e drmListener = (com.google.android.exoplayer2.drm.e) this.second;
                Exception exc2 = (Exception) this.third;
                // Unlike cases 8 and 9, the listener comes from second, and the first two
                // arguments come from the dispatcher's own fields a and b.
                drmListener.n(drmDispatcher.a, drmDispatcher.b, exc2);
                return;
            case 11:
                MediaEventListener.Dispatcher mediaDispatcher = (MediaEventListener.Dispatcher) this.first;
                MediaEventListener mediaListener = (MediaEventListener) this.second;
                MediaLoadInfo loadData2 = (MediaLoadInfo) this.third;
                // The window index and period id come from the dispatcher's fields here, not from
                // a Pair as in case 8. The listener is taken from second.
                mediaListener.onFormatChanged(mediaDispatcher.windowIndex, mediaDispatcher.periodId, loadData2);
                return;
            case 12:
                // Cases 12 to 15 again cast and forward the fields. Case 13 calls an instance
                // method on first, where the others call static methods.
                com.inmobi.media.w0.a((com.inmobi.media.w0) this.first, (Function0) this.second, (Function1) this.third);
                return;
            case 13:
                ((com.my.target.l) this.first).b((s5) this.second, (Context) this.third);
                return;
            case 14:
                com.my.tracker.obfuscated.p.w((com.my.tracker.obfuscated.p) this.first, (com.my.tracker.obfuscated.p.c) this.second, (List) this.third);
                return;
            case 15:
                com.my.tracker.obfuscated.t.g((com.my.tracker.obfuscated.t) this.first, (BillingResult) this.second, (List) this.third);
                return;
            case 16: {
                String key = (String) this.first;
                AppCompatActivity activity = (AppCompatActivity) this.second;
                DailyRewardsItemView itemView = (DailyRewardsItemView) this.third;
                int defaultValue = DailyRewardsItemView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(itemView, "this$0");
                // A null key skips observer setup entirely. The activity and item view have still
                // been null-checked just above.
                if (key != null) {
                    Application application = activity.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "activity.application");
                    // ViewModelProvider returns the model already stored for this activity if one
                    // exists. The factory, and with it this key, is only used when the model is
                    // first created, so a later run with a different key reuses the earlier model.
                    ModuleEventViewModelFactory factory = new ModuleEventViewModelFactory(application, key);
                    LiveData data = new ViewModelProvider(activity, factory).get(ModuleEventViewModel.class).moduleEventInfo;
                    RewardsUpdateHandler handler = new RewardsUpdateHandler(activity, itemView);
                    // With the activity as lifecycle owner, updates are delivered only while it is
                    // at least started, and the observer is removed when it is destroyed. Each run
                    // adds one more observer.
                    data.observe(activity, new com.norsalix.art.activity.fragment.LambdaObserver(handler));
                }
                return;
            }
            case 17:
                SearchResultAdapter.PaintingTaskHolder paintingTaskHolder = (SearchResultAdapter.PaintingTaskHolder) this.first;
                String str = (String) this.second;
                Set set = (Set) this.third;
                int i2 = SearchResultAdapter.PaintingTaskHolder.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(paintingTaskHolder, "this$0");
                // Nothing is loaded when the image view's context fails ViewUtils.isValid.
                if (ViewUtils.isValid(paintingTaskHolder.previewImage.getContext())) {
                    RequestBuilder addListener = Glide.with(paintingTaskHolder.previewImage.getContext()).asGif().load(str).addListener(new com.norsalix.art.view.GifLoadListener(paintingTaskHolder, set));
                    Intrinsics.checkNotNullExpressionValue(addListener, "fun setPreviewGif(previe\u2026}\n            }\n        }");
                    // A width of 0 means the view has not been laid out, so no override is set.
                    // Otherwise the GIF is sized to a square of the width capped at 512. For
                    // example, width 800 gives 512x512 and width 300 gives 300x300.
                    if (paintingTaskHolder.previewImage.getWidth() > 0) {
                        int min = Math.min(paintingTaskHolder.previewImage.getWidth(), 512);
                        BaseRequestOptions override = addListener.override(min, min);
                        Intrinsics.checkNotNullExpressionValue(override, "request.override(width, width)");
                        // override returns the base options type, so it is cast back to
                        // RequestBuilder to keep listener and target handling.
                        addListener = (RequestBuilder) override;
                    }
                    addListener.into(paintingTaskHolder.previewImage);
                    return;
                }
                return;
            case 18:
                // Cases 18 to 24 again only cast the fields and pass them, in field order, to one
                // static method each.
                VastEventTracker.b((VastEventTracker) this.first, (Tracking) this.second, (PlayerState) this.third);
                return;
            case 19:
                LoadOperationState.b((LoadOperationState) this.first, (UnityAds.UnityAdsLoadError) this.second, (String) this.third);
                return;
            case 20:
                ShowOperationState.d((ShowOperationState) this.first, (UnityAds.UnityAdsShowError) this.second, (String) this.third);
                return;
            case 21:
                MraidJsLoader$downloadJs$1$2.a((AssetDownloadListener.DownloadError) this.first, (DownloadRequest) this.second, (File) this.third);
                return;
            case 22:
                InternalGAMAd.b((InternalGAMAd) this.first, (Context) this.second, (InternalLoadListener) this.third);
                return;
            case 23:
                PeriodQueue.updatePeriods((PeriodQueue) this.first, (com.google.common.collect.e.a) this.second, (MediaSource.MediaPeriodId) this.third);
                return;
            case 24:
                MediaSourceList.a.d((MediaSourceList.a) this.first, (Pair) this.second, (Exception) this.third);
                return;
            default:
                // The default branch handles kind 25 and every other unmatched value. It passes
                // its fields in the order second, third, first, unlike the field order used by the
                // other cases.
                OfflineLicenseHelper.a(this.second, (DrmSession) this.third, (OfflineLicenseHelper) this.first);
                return;
        }
    }
}
