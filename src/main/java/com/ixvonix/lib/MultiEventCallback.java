/*
 * One class serves as the callback for several unrelated interfaces, and it keeps its inputs in
 * three untyped slots whose meaning depends on which interface method is called. subscribe starts
 * two saved-data lookups that share a latch, waits for both, and then completes the emitter. then
 * writes a newly obtained token into a shared preferences store under an app-specific key, reports
 * it if it changed, and hands it on as a finished task. invoke sends one of several playback or
 * analytics events to a listener, chosen by kind, and a passes the slots on to com.my.target.o2.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.my.target.common.models.ImageData;

import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.source.LoadEventInfo;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

public final class MultiEventCallback implements ListenerSet.Event, ImageLoadHelper.LoadListener, SuccessContinuation, com.my.target.o2.b, CompletableOnSubscribe, io.bidmachine.media3.common.util.ListenerSet.Event {
    /**
     * Each interface method casts these slots to the types it expects, so the constructor
     * arguments must fit the method that will be called, or a ClassCastException follows.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Of all the methods, only invoke reads kind.
     */
    public final int kind;

    public MultiEventCallback(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // com.ixvonix.lib.CompletionSource
    public final void subscribe(CompletableEmitter callback) {
        // Here the slots hold the context and two holders, which the two lookups fill in.
        Context context = (Context) this.first;
        BooleanHolder hasHintsOnline = (BooleanHolder) this.second;
        BooleanHolder hasDiamondsOnline = (BooleanHolder) this.third;
        CloudSaveManager cloudSaveManager = CloudSaveManager.instance;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(hasHintsOnline, "$hasHintsOnline");
        Intrinsics.checkNotNullParameter(hasDiamondsOnline, "$hasDiamondsOnline");
        // Counted down once by each of the two lookups below.
        CountDownLatch countDownLatch = new CountDownLatch(2);
        SavedGamesHelper savedGamesHelper = SavedGamesHelper.instance;
        SavedGamesHelper.fetchSavedData(context, "type_hint", new SavedDataProbe(hasHintsOnline, countDownLatch));
        SavedGamesHelper.fetchSavedData(context, "type_diamond", new SavedDataLatchProbe(hasDiamondsOnline, countDownLatch));
        try {
            // await returns only after both probes have counted down, so the emitter completes
            // once both lookups have reported; the thread running subscribe is blocked until then.
            countDownLatch.await();
            callback.onComplete();
        } catch (InterruptedException e) {
            // An interruption while waiting ends the operation with an error rather than
            // completion.
            callback.onError(e);
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object result) {
        // Here the slots hold the messaging instance, the entity the token belongs to, and the
        // token record stored earlier, which may be null.
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
        String entity = (String) this.second;
        com.google.firebase.messaging.a.a_2 previousToken = (com.google.firebase.messaging.a.a_2) this.third;
        String token = (String) result;
        Context context = firebaseMessaging.c;
        com.google.firebase.messaging.a store;
        // The shared store is created lazily on first use.
        synchronized (FirebaseMessaging.class) {
            if (FirebaseMessaging.l == null) {
                FirebaseMessaging.l = new com.google.firebase.messaging.a(context);
            }
            store = FirebaseMessaging.l;
        }
        AppInstance appInstance = firebaseMessaging.a_4;
        appInstance.ensureValid();
        // The default app gets an empty prefix and any other app gets its storage key, so entries
        // for different apps stay under separate keys.
        String keyPrefix = "[DEFAULT]".equals(appInstance.name) ? "" : firebaseMessaging.a_4.storageKey();
        AppMetadata appMetadata = firebaseMessaging.i;
        String metadata;
        // The metadata is loaded once under its own lock and then reused on later calls.
        synchronized (appMetadata) {
            if (appMetadata.metadata == null) {
                appMetadata.loadMetadata();
            }
            metadata = appMetadata.metadata;
        }
        synchronized (store) {
            String encoded = com.google.firebase.messaging.a.a_2.a(System.currentTimeMillis(), token, metadata);
            // If encoding returns null nothing is written, but the token is still returned and may
            // still be reported.
            if (encoded != null) {
                SharedPreferences.Editor edit = store.a.edit();
                edit.putString(com.google.firebase.messaging.a.a(keyPrefix, entity), encoded);
                // commit writes synchronously, and it does so while the store lock is still held.
                edit.commit();
            }
        }
        // Only report the token when it differs from the one stored before.
        if (previousToken == null || !token.equals(previousToken.a)) {
            firebaseMessaging.e(token);
        }
        // The returned task has already finished with the same token, so the next step of the
        // chain receives that token.
        return Tasks.forResult(token);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Kind 0 passes the format to the androidx listener, 1 only checks the listener, and 5
        // reports load info. Any other kind, for example 2 or 6, reports a decoder reuse
        // evaluation.
        switch (this.kind) {
            case 0:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                Format format = (Format) this.second;
                AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                // getClass serves only as a null check: a null listener throws here before d is
                // called.
                analyticsListener.getClass();
                analyticsListener.d(eventTime, format);
                return;
            case 1:
                ((PlaybackListener) listener).getClass();
                return;
            case 5:
                DefaultAnalyticsCollector.w((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first, (LoadEventInfo) this.second, (MediaLoadData) this.third, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.f((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first, (io.bidmachine.media3.common.Format) this.second, (DecoderReuseEvaluation) this.third, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener);
                return;
        }
    }

    @Override // com.my.target.o2.b
    public final void a(boolean success) {
        // The weak reference, the image data, the callback and the success flag are forwarded
        // unchanged to the static a of com.my.target.o2.
        com.my.target.o2.a((WeakReference) this.first, (ImageData) this.second, (com.my.target.o2.b) this.third, success);
    }
}
