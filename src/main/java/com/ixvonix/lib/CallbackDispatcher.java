/*
 * Routes calls from several unrelated callback interfaces to static helpers or to methods on one
 * captured target object. Each instance holds a target and an integer kind; the methods shared by
 * several callback shapes (subscribe, accept, get and invoke) switch on kind to decide how target
 * is cast and which helper receives it. The single-purpose callbacks ignore kind and always cast
 * target to one fixed type. A mismatched kind and target pair fails with a ClassCastException when
 * the callback fires, not when the dispatcher is built.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import com.norsalix.art.activity.fragment.LuckyFlopDialogFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.smaato.sdk.core.network.ConnectionStatusWatcher;
import com.smaato.sdk.core.network.NetworkStateMonitor;
import com.vungle.ads.NativeAd;
import com.vungle.ads.internal.ImpressionTracker;

import io.bidmachine.analytics.utils.Consumer;
import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.decoder.DecoderOutputBuffer;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.Set;

import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;

// One class serving many callback interfaces; kind selects which call the captured target gets.
public final class CallbackDispatcher implements CompletableOnSubscribe, ConnectionStatusWatcher.Callback,
        ImpressionTracker.ImpressionListener, LazyValue, Consumer, ListenerSet.Event,
        DecoderOutputBuffer.Owner, HyBidAdvertisingId.Listener, OnDatabaseResetListener {

    /**
     * Object the callbacks act on; its real type depends on kind and on which interface method is
     * called.
     */
    public final Object target;
    /**
     * Selector read only by subscribe, accept, get and invoke; a value matched by no case falls to
     * that method's default branch, so for example kind 3 in get loads a LazyLoaders.Loader.
     */
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void subscribe(CompletableEmitter c) {
        // Kind 0 treats target as a task brief, writes it through DatabaseHolder.updateTask with
        // 1, then completes the emitter itself; every other kind treats target as a Context and
        // hands the emitter to DensityUtils.complete.
        switch (kind) {
            case 0:
                PaintingTaskBrief taskInfo = (PaintingTaskBrief) target;
                int n = LuckyFlopDialogFragment.DEFAULT_STATE;
                // A null captured brief throws here, before any database write is attempted.
                Intrinsics.checkNotNullParameter(taskInfo, "$taskInfo");
                DatabaseHolder instance = DatabaseHolder.INSTANCE;
                DatabaseHolder.updateTask(1, taskInfo);
                // Reached only after updateTask returns, so an exception from the write skips
                // onComplete.
                c.onComplete();
                return;
            default:
                Context context = (Context) target;
                DensityUtils.complete(context, c);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        // Kind 7 passes target and the received item to a static helper; any other kind treats
        // target as a mutable set of views and adds the received view, so a duplicate view is
        // stored once.
        switch (kind) {
            case 7:
                io.bidmachine.analytics.service.imp.m.a.a_2 m = (io.bidmachine.analytics.service.imp.m.a.a_2) target;
                io.bidmachine.analytics.service.imp.m.a.b imp = (io.bidmachine.analytics.service.imp.m.a.b) obj;
                io.bidmachine.analytics.service.imp.m.a.g(m, imp);
                return;
            default:
                ((Set<View>) target).add((View) obj);
        }
    }

    @Override
    public Object get() {
        // The conversion or load runs on each get call, not at construction; kinds other than 4, 5
        // and 6 take the loader path.
        switch (kind) {
            case 4:
                return RenderingConverters.convertTaskName((Rendering.Phase.Event.Task.TaskName) target);
            case 5:
                return RenderingConverters.convertAnchor((Rendering.Phase.ViewComponent.Layout.Constraint.Anchor) target);
            case 6:
                return io.bidmachine.ads.networks.gam_dynamic.a.a((io.bidmachine.ads.networks.gam_dynamic.a) target);
            default:
                return LazyLoaders.Loader.load((LazyLoaders.Loader) target);
        }
    }

    @Override
    public void invoke(Object obj) {
        // Kinds 9 and 10 notify a player listener with the captured metadata or device info; every
        // other kind forwards the captured analytics event time to the analytics listener.
        switch (kind) {
            case 9:
                SimpleBasePlayer.o((MediaMetadata) target, (Player.Listener) obj);
                return;
            case 10:
                io.bidmachine.media3.exoplayer.a.c.g((DeviceInfo) target, (Player.Listener) obj);
                return;
            default:
                DefaultAnalyticsCollector.F((AnalyticsListener.EventTime) target, (AnalyticsListener) obj);
                return;
        }
    }

    @Override
    public void onConnectionStateChanged() {
        NetworkStateMonitor.c((NetworkStateMonitor) target);
    }

    @Override
    public void onDatabaseReset() {
        ((SessionImpressionPrefs) target).nukePrefs();
    }

    @Override
    public void onHyBidAdvertisingIdFinish(String advertisingId, Boolean limitTracking) {
        net.pubnative.lite.sdk.DeviceInfo.a((net.pubnative.lite.sdk.DeviceInfo) target, advertisingId, limitTracking);
    }

    @Override
    public void onImpression(View view) {
        NativeAd.c((NativeAd) target, view);
    }

    @Override
    public void releaseOutputBuffer(DecoderOutputBuffer outputBuffer) {
        ((FrameDecoder) target).releaseOutputBuffer((FrameDecoder.DecodedFrame) outputBuffer);
    }
}
