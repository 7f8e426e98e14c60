/*
 * Defers a call for later execution by storing a kind code and two untyped values. On run() the
 * kind code picks a branch, which casts first and second to the types it expects and either
 * forwards them to a listener or static helper or does the work inline. The inline branches handle
 * several jobs: fanning Room table invalidations out to observers, releasing an AudioTrack and
 * counting pending releases, completing a future, persisting a non-fatal crash event, and updating
 * a stored user id. Whoever builds an instance must pair each kind with values of the matching
 * types.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.net.Uri;
import android.util.Pair;
import android.widget.ImageView;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.InvalidationTracker;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$1;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.applovin.impl.sdk.NativeCrashReporter;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Cb;
import com.inmobi.media.E5;
import com.inmobi.media.Gb;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class EventRunner implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own case, and any other value takes
     * the default branch.
     */
    public final int kind;
    /**
     * first and second are untyped, so a pair that doesn't match its kind fails with
     * ClassCastException only when run() executes.
     */
    public final Object first;
    public final Object second;

    public EventRunner(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only case 24 assigns this. In case 23 it is still false, so that condition reduces to:
        // persist unless a crash handler exists and reports that it is handling an exception.
        boolean same = false;
        switch (this.kind) {
            case 0:
                // Forwards the decoder counters to method c of the dispatcher's listener field b.
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.first;
                DecoderCounters decoderCounters = (DecoderCounters) this.second;
                AudioRendererEventListener audioRendererEventListener = eventDispatcher.b;
                int i = Util.a_4;
                audioRendererEventListener.c(decoderCounters);
                return;
            case 1:
                // Passes the audio track configuration to the sink listener's b callback.
                Object sinkLock = DefaultAudioSink.h0;
                ((AudioSink.Listener) this.first).b((AudioSink.AudioTrackConfig) this.second);
                return;
            case 2:
                // Calls the listener's r with the dispatcher's a and b fields.
                DrmSessionEventListener.EventDispatcher eventDispatcher2 = (DrmSessionEventListener.EventDispatcher) this.first;
                ((DrmSessionEventListener) this.second).r(eventDispatcher2.a, eventDispatcher2.b);
                return;
            case 3:
                // Cases 3, 6 to 11 and 13 to 15 hand both stored values to a static helper of the
                // named class.
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) this.first, (Context) this.second);
                return;
            case 4:
                // Fans out table invalidations to local observers. The table array is copied
                // first, and the observer collection l is walked while its own monitor is held, so
                // other code synchronizing on l cannot change it during the walk.
                MultiInstanceInvalidationClient multiInstanceInvalidationClient = (MultiInstanceInvalidationClient) this.first;
                String[] strArr = (String[]) this.second;
                int i2 = MultiInstanceInvalidationClient$callback$1.c;
                Intrinsics.checkNotNullParameter(multiInstanceInvalidationClient, "this$0");
                Intrinsics.checkNotNullParameter(strArr, "$tables");
                InvalidationTracker invalidationTracker = multiInstanceInvalidationClient.b;
                String[] copyOf = Arrays.copyOf(strArr, strArr.length);
                Objects.requireNonNull(invalidationTracker);
                Intrinsics.checkNotNullParameter(copyOf, "tables");
                synchronized (invalidationTracker.l) {
                    for (Map.Entry<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper> entry : invalidationTracker.l) {
                        Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        InvalidationTracker.Observer key = entry.getKey();
                        InvalidationTracker.ObserverWrapper value = entry.getValue();
                        Objects.requireNonNull(key);
                        // Observers of class MultiInstanceInvalidationClient$1 are skipped, and
                        // every other wrapper receives the copied table names.
                        if (!(key instanceof MultiInstanceInvalidationClient$1)) {
                            value.b(copyOf);
                        }
                    }
                }
                return;
            case 5:
                // Delivers the tracker's e value to each listener in list order. An empty list
                // does nothing.
                List list = (List) this.first;
                ConstraintTracker constraintTracker = (ConstraintTracker) this.second;
                Intrinsics.checkNotNullParameter(list, "$listenersList");
                Intrinsics.checkNotNullParameter(constraintTracker, "this$0");
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((ConstraintListener) it.next()).a(constraintTracker.e);
                }
                return;
            case 6:
                DTBAdMRAIDBannerController.f((DTBAdMRAIDBannerController) this.first, (Map) this.second);
                return;
            case 7:
                com.applovin.impl.adview.a.q((com.applovin.impl.adview.a) this.first, (AppLovinAd) this.second);
                return;
            case 8:
                NativeCrashReporter.a((NativeCrashReporter) this.first, (com.applovin.impl.sdk.g.b) this.second);
                return;
            case 9:
                com.applovin.impl.sdk.j.q((com.applovin.impl.sdk.j) this.first, (AppLovinSdk.SdkInitializationListener) this.second);
                return;
            case 10:
                com.applovin.impl.sdk.m.b((com.applovin.impl.sdk.m) this.first, (Long) this.second);
                return;
            case 11:
                // The argument order is reversed here: second is the Uri and first is the
                // ImageView.
                ImageViewUtils.e((Uri) this.second, (ImageView) this.first);
                return;
            case 12:
                // Requires second to be a LinearLayoutManager, so the cast fails for any other
                // layout manager. The check asks whether the list is at its end: with 20 items,
                // the last completely visible position must be 19.
                AdapterHelper adapterHelper = (AdapterHelper) this.first;
                RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.second;
                Intrinsics.checkNotNullParameter(adapterHelper, "this$0");
                Intrinsics.checkNotNullParameter(layoutManager, "$manager");
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1 == adapterHelper.adapter.getItemCount()) {
                    linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    return;
                }
                return;
            case 13:
                com.chartboost.sdk.impl.ha.a((RewardedCallback) this.first, (Rewarded) this.second);
                return;
            case 14:
                com.chartboost.sdk.impl.p1.a((BannerCallback) this.first, (Banner) this.second);
                return;
            case 15:
                com.chartboost.sdk.impl.t7.a((InterstitialCallback) this.first, (Interstitial) this.second);
                return;
            case 16:
                // Unpacks the pair. Its first element must be a Number, read as the int index, and
                // its second a PeriodId. Both go to the owner's event listener.
                MediaSourceRegistry.ForwardingListener forwardingListener = (MediaSourceRegistry.ForwardingListener) this.first;
                Pair pair = (Pair) this.second;
                forwardingListener.owner.eventListener.onPeriodEvent(((Number) pair.first).intValue(), (MediaSourceInfo.PeriodId) pair.second);
                return;
            case 17:
                // Reports an audio codec exception to the dispatcher's listener.
                AudioRendererListener.Dispatcher audioDispatcher = (AudioRendererListener.Dispatcher) this.first;
                Exception exc = (Exception) this.second;
                AudioRendererListener audioListener = audioDispatcher.listener;
                int i4 = PlatformUtil.sdkInt;
                audioListener.onAudioCodecError(exc);
                return;
            case 18:
                // Flushes and releases the AudioTrack on whichever thread runs this. The finally
                // block runs even if flush or release throws, so the latch is opened and no waiter
                // stays blocked.
                AudioTrack audioTrack = (AudioTrack) this.first;
                ConditionLatch conditionLatch = (ConditionLatch) this.second;
                Object obj = AudioSinkImpl.releaseLock;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    conditionLatch.open();
                    // The pending count changes only under releaseLock. With two pending releases,
                    // the first brings it to 1 and keeps the executor. The second brings it to 0,
                    // which shuts the executor down and clears the field.
                    synchronized (AudioSinkImpl.releaseLock) {
                        int i5 = AudioSinkImpl.pendingReleaseCount - 1;
                        AudioSinkImpl.pendingReleaseCount = i5;
                        if (i5 == 0) {
                            AudioSinkImpl.releaseExecutor.shutdown();
                            AudioSinkImpl.releaseExecutor = null;
                        }
                    }
                }
            case 19:
                // Calls g on the second value with the dispatcher's a and b fields.
                com.google.android.exoplayer2.drm.e.a drmDispatcher = (com.google.android.exoplayer2.drm.e.a) this.first;
                ((com.google.android.exoplayer2.drm.e) this.second).g(drmDispatcher.a, drmDispatcher.b);
                return;
            case 20:
                // Pushes the download manager's current downloads to the service.
                MediaDownloadService.DownloadManagerHelper helper = (MediaDownloadService.DownloadManagerHelper) this.first;
                ((MediaDownloadService) this.second).notifyDownloads(helper.downloadManager.downloads);
                return;
            case 21:
                // Tells the video listener the name of the decoder that was released.
                VideoRendererListener.Dispatcher videoDispatcher = (VideoRendererListener.Dispatcher) this.first;
                String str = (String) this.second;
                VideoRendererListener videoListener = videoDispatcher.listener;
                int i6 = PlatformUtil.sdkInt;
                videoListener.onVideoDecoderReleased(str);
                return;
            case 22:
                // Runs the task and then completes the owner future. It sets null on a normal
                // return and the exception if run() throws an Exception.
                Runnable runnable = (Runnable) this.first;
                DelegatingFuture.Completer completer = (DelegatingFuture.Completer) this.second;
                try {
                    runnable.run();
                    ((DelegatingFuture.CompleterImpl) completer).owner.set(null);
                    return;
                } catch (Exception e) {
                    ((DelegatingFuture.CompleterImpl) completer).owner.setException(e);
                    return;
                }
            case 23:
                // Records a non-fatal throwable for the current session. It is stamped with the
                // thread running this task, which need not be the thread that threw.
                CrashCore crashCore = (CrashCore) this.first;
                Throwable throwable = (Throwable) this.second;
                CrashReportController controller = crashCore.controller;
                Thread thread = Thread.currentThread();
                controller.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                CrashHandler crashHandler = controller.uncaughtExceptionHandler;
                // Skipped while an uncaught exception is being handled
                if (crashHandler != null && crashHandler.isHandlingException.get() ? false : !same) {
                    // Integer division truncates milliseconds to whole seconds: 12,345 ms becomes
                    // 12.
                    long timestampSeconds = currentTimeMillis / 1000L;
                    String sessionId = controller.getCurrentSessionId();
                    // Without an open session the event is only logged as a warning and is not
                    // persisted.
                    if (sessionId == null) {
                        CrashLogger.instance.warn("Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        SessionReporter sessionReporter = controller.sessionReporter;
                        sessionReporter.getClass();
                        CrashLogger.instance.debug("Persisting non-fatal event for session " + sessionId);
                        sessionReporter.persistEvent(throwable, thread, sessionId, "error", timestampSeconds, false);
                    }
                }
                return;
            case 24:
                // Updates the stored user id. The value is sanitized with limit 1024 first, so
                // only the sanitized form is compared and stored.
                CrashCore crashCore2 = (CrashCore) this.first;
                String newValue = (String) this.second;
                UserMetadataStore metadata = crashCore2.controller.userMetadata;
                metadata.getClass();
                String sanitized = KeyValueSanitizer.sanitize(1024, newValue);
                AtomicMarkableReference<String> userIdRef = metadata.userId;
                synchronized (userIdRef) {
                    String current = metadata.userId.getReference();
                    // Two nulls count as the same value. A null new value against a non-null
                    // current one does not, so clearing the id still gets persisted.
                    if (sanitized == null) {
                        if (current == null) {
                            same = true;
                        }
                    } else {
                        same = sanitized.equals(current);
                    }
                    // Nothing to persist when the value is unchanged
                    if (same) {
                        return;
                    }
                    // Setting the mark to true flags the reference as changed. The disk write is
                    // queued only after the lock is released.
                    metadata.userId.set(sanitized, true);
                }
                metadata.workers.diskWorker.submit(new MetadataTask(metadata, 16));
                return;
            // Hands the intent to the IntentHandler.
            case 25:
                ((IntentHandler) this.first).handle((Intent) this.second);
                return;
            case 26:
                // Cases 26 to 28 and the default forward to InMobi static helpers. The default
                // also receives every kind above 28, so it expects a Gb and a byte array.
                Cb.a((Cb) this.first, this.second);
                return;
            case 27:
                E5.a((Map) this.first, (String) this.second);
                return;
            case 28:
                Gb.a((Gb) this.first, (InMobiAdRequestStatus) this.second);
                return;
            default:
                Gb.a((Gb) this.first, (byte[]) this.second);
                return;
        }
    }
}
