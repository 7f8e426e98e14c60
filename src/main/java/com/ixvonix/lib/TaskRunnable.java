/*
 * A single Runnable type that carries an opcode and three untyped slots. When run, it casts the
 * slots to the types that opcode expects and forwards them to one call. Most cases only pass the
 * slots to a static helper or a listener. A few do their own work: one hides a badge view and
 * saves today's date, another loads a GIF preview with Glide. If the slots don't match the
 * opcode's types, run throws ClassCastException.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.InputEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.pubmatic.sdk.webrendering.dsa.POBDsaHtmlContent;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Supplier;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.video.ad.VideoAdResponseParser;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.Placement;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.analytics.AnalyticsConfig;
import io.bidmachine.analytics.InitializeListener;
import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.bidmachine.media3.exoplayer.drm.DrmSession;
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {
    /**
     * Opcodes 0 to 21 have their own cases; every other value, negative ones included, goes to the
     * default case.
     */
    public final int opcode;
    /**
     * What target, argument and extra hold depends on the opcode, and several cases pass them to
     * the callee in a different order than they are stored.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    public TaskRunnable(int opcode, Object target, Object argument, Object extra) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0: {
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                Format format = (Format) this.argument;
                DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation) this.extra;
                AudioRendererEventListener listener = dispatcher.b;
                int utilValue = Util.a_4;
                // getClass() throws NullPointerException when the dispatcher has no listener, so a
                // missing listener fails here, before the call.
                listener.getClass();
                dispatcher.b.e(format, evaluation);
                return;
            }
            case 1:
                // Opcodes 1 to 4 forward the slots in stored order, except opcode 2, which passes
                // the ad before the load listener.
                com.applovin.impl.mediation.g.r((com.applovin.impl.mediation.g) this.target, (MaxAdapterResponseParameters) this.argument,
                        (Activity) this.extra);
                return;
            case 2: {
                AppLovinAdServiceImpl service = (AppLovinAdServiceImpl) this.target;
                AppLovinAdLoadListener loadListener = (AppLovinAdLoadListener) this.argument;
                AppLovinAdServiceImpl.h(service, (AppLovinAd) this.extra, loadListener);
                return;
            }
            case 3:
                com.applovin.impl.sdk.network.b.e((com.applovin.impl.sdk.network.b) this.target,
                        (com.applovin.impl.sdk.network.d) this.argument, (AppLovinPostbackListener) this.extra);
                return;
            case 4:
                com.applovin.impl.sdk.q.d((com.applovin.impl.sdk.q) this.target, (List) this.argument, (InputEvent) this.extra);
                return;
            case 5: {
                RendererEventListener.EventDispatcher dispatcher = (RendererEventListener.EventDispatcher) this.target;
                TrackFormat format = (TrackFormat) this.argument;
                ReuseEvaluation evaluation = (ReuseEvaluation) this.extra;
                RendererEventListener listener = dispatcher.listener;
                int platformLevel = PlatformVersion.level;
                // This is the same null check as opcode 0, made before the listener is told the
                // input format changed.
                listener.getClass();
                dispatcher.listener.onInputFormatChanged(format, evaluation);
                return;
            }
            case 6: {
                // Always ends with a NullPointerException.
                ((CallbackHolder) this.target).getClass();
                throw null;
            }
            case 7: {
                ExecutorHolder holder = (ExecutorHolder) this.target;
                Runnable runnable = (Runnable) this.argument;
                TaskQueue.Entry entry = (TaskQueue.Entry) this.extra;
                // The runnable and its queue entry are wrapped in an opcode-17 IndexedTask and
                // handed to the holder's executor, so the work need not run on the calling thread.
                holder.executor.execute(new IndexedTask(17, runnable, entry));
                return;
            }
            case 8:
                requestProductInfo();
                return;
            case 9: {
                View badgeView = (AppCompatTextView) this.target;
                ShareViewModel shareViewModel = (ShareViewModel) this.argument;
                Fragment fragment = (PaintingTaskListFragment) this.extra;
                int fragmentMode = TaskListFragmentConfig.mode;
                // Each check throws NullPointerException on a null slot before any view or
                // preference changes.
                Intrinsics.checkNotNullParameter(badgeView, "$it");
                Intrinsics.checkNotNullParameter(shareViewModel, "$shareViewModel");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // 8 is View.GONE. The badge view is hidden first, and then today's date is stored
                // under prefLastOpenNewDate, formatted as year-month-day in the default locale.
                badgeView.setVisibility(8);
                String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                Intrinsics.checkNotNullExpressionValue(today, "sdf.format(Date())");
                PrefsHelper.putString("prefLastOpenNewDate", today);
                FragmentActivity fragmentActivity = fragment.getActivity();
                PaintingTaskListActivity activity = null;
                // getActivity() returns null once the fragment is detached, and instanceof then
                // fails, so the badge update is skipped. It is also skipped when the activity has
                // no badgeTarget.
                if (fragmentActivity instanceof PaintingTaskListActivity) {
                    activity = (PaintingTaskListActivity) fragmentActivity;
                }
                if (activity != null) {
                    BadgeTarget badgeTarget = activity.badgeTarget;
                    if (badgeTarget != null) {
                        BadgeManager.Companion.update(badgeTarget, false);
                    }
                }
                return;
            }
            case 10: {
                AppCompatImageView previewView = (AppCompatImageView) this.target;
                View loadingView = (View) this.argument;
                String path = (String) this.extra;
                int previewMode = GifPreviewConfig.Companion.mode;
                Intrinsics.checkNotNullParameter(previewView, "$ivPreview");
                Intrinsics.checkNotNullParameter(loadingView, "$ivLoading");
                Intrinsics.checkNotNullParameter(path, "$path");
                // Nothing loads when the view's context fails ContextChecks.isUsable. Otherwise
                // the loading view is shown (0 is View.VISIBLE), and GifLoadListener gets that
                // view.
                if (ContextChecks.isUsable(previewView.getContext())) {
                    loadingView.setVisibility(0);
                    BaseRequestOptions options = Glide.with(previewView.getContext()).asGif()
                            .addListener(new GifLoadListener(loadingView))
                            .load(new File(path));
                    Intrinsics.checkNotNullExpressionValue(options, "ivLoading: View, path: S\u2026        .load(File(path))");
                    RequestBuilder builder = (RequestBuilder) options;
                    // Before layout the width is 0 and no override is set, so the request waits
                    // for the view's size.
                    if (previewView.getWidth() > 0) {
                        // A measured view gets a square override capped at 512 pixels: a width of
                        // 800 gives 512 by 512, and a width of 300 gives 300 by 300.
                        int size = Math.min(previewView.getWidth(), 512);
                        builder = (RequestBuilder) options.override(size, (int) (size * 1.0F));
                    }
                    builder.into(previewView);
                }
                return;
            }
            case 11:
                // Opcodes 11 to 20 only cast and forward. Opcode 13 passes argument before target,
                // and opcode 17 passes extra before argument; the rest keep stored order.
                POBDsaHtmlContent.b((Context) this.target, (POBDsaHtmlContent) this.argument, (POBDsaHtmlContent.OnContentListener) this.extra);
                return;
            case 12:
                Threads.a((AtomicReference) this.target, (Supplier) this.argument, (AtomicBoolean) this.extra);
                return;
            case 13: {
                RewardedAdEventListenerNotifications notifications = (RewardedAdEventListenerNotifications) this.target;
                RewardedAdEventListenerNotifications.f((EventListener) this.argument, notifications, (Throwable) this.extra);
                return;
            }
            case 14:
                VideoAdResponseParser.a((VideoAdResponseParser) this.target, (InputStream) this.argument, (BlockingQueue) this.extra);
                return;
            case 15:
                DefaultAdLoader$fetchAdMetadata$1.b((DefaultAdLoader) this.target, (Throwable) this.argument, (Placement) this.extra);
                return;
            case 16:
                AnalyticsInitializer.initialize((Context) this.target, (AnalyticsConfig) this.argument, (InitializeListener) this.extra);
                return;
            case 17: {
                GAMLoader.b loader = (GAMLoader.b) this.target;
                GAMLoader.c callback = (GAMLoader.c) this.argument;
                GAMLoader.b.a(loader, (AdsFormat) this.extra, callback);
                return;
            }
            case 18:
                InternalFullscreenAd.i((InternalFullscreenAd) this.target, (Activity) this.argument,
                        (InternalFullscreenAdPresentListener) this.extra);
                return;
            case 19:
                MediaSourceList.a.c((MediaSourceList.a) this.target, (Pair) this.argument, (MediaLoadData) this.extra);
                return;
            case 20:
                io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.d((io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher) this.target,
                        (io.bidmachine.media3.common.Format) this.argument,
                        (io.bidmachine.media3.exoplayer.DecoderReuseEvaluation) this.extra);
                return;
            case 21: {
                OfflineLicenseHelper licenseHelper = (OfflineLicenseHelper) this.target;
                DrmSession drmSession = (DrmSession) this.argument;
                // Opcode 21 passes its slots in reverse: extra, then argument, then target.
                OfflineLicenseHelper.c((LicenseResult) this.extra, drmSession, licenseHelper);
                return;
            }
            default:
                // Any opcode outside 0 to 21 also lands here, so a mistyped opcode reaches these
                // casts.
                MediaSourceEventListener.EventDispatcher.b((MediaSourceEventListener.EventDispatcher) this.target,
                        (MediaSourceEventListener) this.argument, (MediaLoadData) this.extra);
                return;
        }
    }

    /**
     * Forwards the three slots, in stored order, to a static method on the target's class; opcode
     * 8 is the only caller.
     */
    private final void requestProductInfo() {
        com.my.tracker.obfuscated.b.d((com.my.tracker.obfuscated.b) this.target, (ProductInfoReq) this.argument, (List) this.extra);
    }
}
