/*
 * Packs many unrelated callbacks into one class that implements each of their interfaces. Each
 * callback gets its inputs from the two captured objects, first and second, which it casts to the
 * types it expects. Methods that serve more than one purpose switch on kind to choose a branch.
 * Whoever builds an instance must pair the kind and objects with the interface method that will
 * actually be called, or the casts throw ClassCastException.
 */
package com.ixvonix.lib;

import kotlin.collections.CollectionsKt;
import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioSink;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapters.MolocoMediationAdapter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.moloco.sdk.publisher.MolocoInitStatus;
import com.moloco.sdk.publisher.MolocoInitializationListener;
import com.my.target.ads.MyTargetView;
import com.my.target.s5;
import com.norsalix.art.activity.fragment.RankingFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.io.IOException;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.net.HttpURLConnection;
import java.util.Date;
import java.util.List;

public final class TaggedCallback implements ListenerSet.Event, MolocoInitializationListener, StoreGuard.Work, SqlEventStore.Function, ListenerQueue.FlushEvent, ListenerQueue.Event, TrackSelectionHelper.TrackCandidate.Factory, Continuation, AcknowledgePurchaseResponseListener, com.my.target.l.b, com.my.target.e0.d, com.my.target.z0.a, ItemClickListener, CompletableOnSubscribe, CheckedFunction, NonNullConsumer, ResultCallback, io.bidmachine.media3.common.util.ListenerSet.Event {
    public final Object first;
    /**
     * Only invoke(Object), apply, a(q, m) and accept read kind. The other methods ignore it and
     * rely only on the types of first and second.
     */
    public final int kind;
    public final Object second;

    public TaggedCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Here first is the card adapter and second is the Discover fragment. Every click is logged
     * with the card id. A flipped card opens its task detail. An unflipped card starts a flip only
     * if flips remain and no other flip is pending.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BaseQuickAdapter cardAdapter = (LuckyFlopAdapter) this.first;
        com.norsalix.art.activity.fragment.DiscoverFragment fragment = (com.norsalix.art.activity.fragment.DiscoverFragment) this.second;
        Intrinsics.checkNotNullParameter(cardAdapter, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        // position must be a valid index into the adapter's data, or get throws.
        PaintingTaskBrief brief = (PaintingTaskBrief) cardAdapter.data.get(position);
        Analytics.AnalyticsEvent companion = Analytics.Companion;
        Bundle bundle = new Bundle();
        bundle.putString("cardName", brief.getId());
        Analytics.Companion.log(bundle, "Discover_Page_Flop_Image_onClick");
        // The position is saved on the fragment before the task detail opens, so the fragment can
        // return to this card.
        if (brief.getFlipped()) {
            fragment.pendingScrollPosition = position;
            FragmentDiscoverLayoutBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            fragment.openTaskDetail(brief, "luckyFlop", binding.loading, OpenTaskCallback.INSTANCE);
        } else {
            int initialPosition = com.norsalix.art.activity.fragment.DiscoverFragment.initialScrollIndex;
            Number number = (Long) fragment.getViewModel().flipCount.getValue();
            // A null flip count counts as 0, so a count of null or 0 shows the no-flips-left
            // toast. If the count is positive but another card's flip is still pending, the tap
            // does nothing.
            if ((number == null ? Long.valueOf(0L) : number).longValue() <= 0L) {
                ToastHelper.Factory.makeText(cardAdapter.getContext(), com.paint.by.number.pixel.art.coloring.pages.R.string.flip_times_over_tip, 0).show();
            } else if (fragment.pendingFlipTask == null) {
                // The card waits as the fragment's pending flip until the flip is counted.
                fragment.pendingFlipTask = brief;
                View shadow = view.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.v_shadow);
                if (shadow != null) {
                    // Fade the card's shadow out and back once before flipping it
                    Animation animation = new AlphaAnimation(1.0F, 0.3F);
                    // Repeat count 1 with repeat mode 2 (reverse) fades from 1.0 to 0.3 over 1000
                    // ms and then back to 1.0 over another 1000 ms, about 2 seconds in all.
                    animation.setRepeatCount(1);
                    animation.setRepeatMode(2);
                    animation.setDuration(1000L);
                    // The listener gets the fragment, position, card and shadow view, so the work
                    // that follows the fade happens in that listener.
                    animation.setAnimationListener(new com.norsalix.art.activity.fragment.FlopAnimationListener(fragment, position, brief, shadow));
                    shadow.startAnimation(animation);
                    // 0 is View.VISIBLE, so the shadow is shown while it animates.
                    shadow.setVisibility(0);
                    Analytics.Companion.logDefault(companion, "Discover_Page_Flop_Card_onClick");
                }
            }
        }
    }

    /**
     * Here first is the ranking fragment and second is the task. The unlock is recorded with the
     * "diamond" tag before the emitter completes.
     */
    @Override
    public final void subscribe(CompletableEmitter step) {
        RankingFragment fragment = (RankingFragment) this.first;
        PaintingTaskBrief task = (PaintingTaskBrief) this.second;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(task, "$task");
        // An uninitialised unlockTaskViewModel throws here, before anything is recorded or
        // completed.
        if (fragment.unlockTaskViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
            throw null;
        }
        TaskUnlockRecorder.recordUnlock(task.getId(), "diamond");
        step.onComplete();
    }

    /**
     * kind picks the listener event. Kinds 0, 2, 3 and 5 pass the event time and the matching
     * payload to one analytics callback. Kinds 1, 4 and 6 deliver nothing. Kind 11 reports a new
     * video size. Every other kind goes to the default branch, which needs the alternate media3
     * types.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).P((AnalyticsListener.EventTime) this.first, (String) this.second);
                return;
            case 1:
                ((AnalyticsListener) obj).getClass();
                return;
            case 2:
                ((AnalyticsListener) obj).F((AnalyticsListener.EventTime) this.first);
                return;
            case 3:
                ((AnalyticsListener) obj).k((AnalyticsListener.EventTime) this.first, (PlaybackParameters) this.second);
                return;
            case 4:
                ((AnalyticsListener) obj).getClass();
                return;
            case 5:
                ((AnalyticsListener) obj).O((AnalyticsListener.EventTime) this.first, (AudioSink.AudioTrackConfig) this.second);
                return;
            case 6:
                ((AnalyticsListener) obj).getClass();
                return;
            // Here second must be a VideoDimensions, and the listener must be a
            // PlaybackAnalyticsListener and not an AnalyticsListener.
            case 11:
                VideoDimensions videoDimensions = (VideoDimensions) this.second;
                ((PlaybackAnalyticsListener) obj).onVideoSizeChanged(videoDimensions);
                int width = videoDimensions.width;
                return;
            default:
                DefaultAnalyticsCollector.h((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first, (Tracks) this.second, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj);
                return;
        }
    }

    /**
     * Kind 9 checks whether a transport key has any stored events. Every other kind composes the
     * two checked functions held in first and second and applies the result to obj.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 9:
                SqlEventStore store = (SqlEventStore) this.first;
                TransportKey transportKey = (TransportKey) this.second;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                PayloadEncoding encoding = SqlEventStore.ENCODING;
                // A key with no context row answers false at once, without querying the events
                // table.
                Long contextId = SqlEventStore.getContextId(database, transportKey);
                if (contextId == null) {
                    return Boolean.FALSE;
                }
                // The context id is bound as a string argument, and LIMIT 1 stops the scan at the
                // first matching event row. The Boolean comes from IndexedFunction(19) applied to
                // the cursor.
                return (Boolean) SqlEventStore.withCursor(store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new IndexedFunction(19));
            default:
                return CheckedFunctionUtils.b((CheckedFunction) this.first, (CheckedFunction) this.second, obj);
        }
    }

    /**
     * Marks each event in second as uploaded in the first object's event store. It returns null
     * because the work interface needs a return value.
     */
    @Override
    public final Object execute() {
        ((EventUploader) this.first).eventStore.markUploaded((Iterable) this.second);
        return null;
    }

    @Override
    public final void a() {
        ((com.my.target.hb) this.first).d((String) this.second);
    }

    /**
     * Kind 15 passes the result to the MyTargetView handler. Any other kind needs first to be a y2
     * and second to be a g5.
     */
    @Override
    public final void a(com.my.target.q payload, com.my.target.m status) {
        switch (this.kind) {
            case 15:
                MyTargetView.b((MyTargetView) this.first, (s5.a) this.second, (com.my.target.y9) payload, status);
                return;
            default:
                ((com.my.target.y2) this.first).b((com.my.target.g5) this.second, (com.my.target.c3) payload, status);
                return;
        }
    }

    /**
     * Kinds 22 to 26 hand the parse result to the parser that matches the builder in first, with
     * second as the list it collects into.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 22:
                AdParser.e((Ad.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
            case 23:
                IconParser.g((Icon.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
            case 24:
                LinearParser.c((Linear.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
            case 25:
                VerificationParser.f((Verification.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
            case 26:
                VideoClicksParser.c((VideoClicks.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
            // Any kind outside 22 to 26 ends up here, so first must then be a Wrapper.Builder.
            default:
                WrapperParser.b((Wrapper.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
        }
    }

    @Override
    public final void c() {
        ((com.my.target.n6) this.first).b((com.my.target.k) this.second);
    }

    /**
     * kind is ignored here. Each track in the group becomes one text-track candidate, built with
     * first as the selection parameters and second as the string argument.
     */
    @Override
    public final CandidateList create(int rendererIndex, TrackGroupInfo group, int[] formatSupport) {
        ValueOrdering<Integer> ordering = TrackSelectionHelper.FORMAT_ORDERING;
        com.google.common.collect.e.b emptyHolder = com.google.common.collect.e.c;
        com.google.common.collect.e.a builder = new com.google.common.collect.e.a<>();
        // formatSupport needs at least group.length entries. For example, with 3 tracks it reads
        // formatSupport[0] to [2] and builds 3 candidates, and a shorter array throws
        // ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < group.length; i2++) {
            builder.c(new TrackSelectionHelper.TextTrackCandidate(rendererIndex, group, i2, (TrackSelectionHelper.SelectionParameters) this.first, formatSupport[i2], (String) this.second));
        }
        return builder.g();
    }

    /**
     * Wraps the event flags together with the collector's stored event times, and sends them with
     * the player in second to the listener.
     */
    @Override
    public final void invoke(Object obj, EventFlags flags) {
        AnalyticsCollector collector = (AnalyticsCollector) this.first;
        PlayerHandle player = (PlayerHandle) this.second;
        ((PlaybackAnalyticsListener) obj).onEvents(player, new PlaybackAnalyticsListener.Events(flags, collector.eventTimes));
    }

    /**
     * Either callback may be null, and a null callback is skipped.
     */
    @Override
    public final void call(Object obj) {
        ResultCallback onFound = (ResultCallback) this.first;
        ResultCallback onMissing = (ResultCallback) this.second;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "downloads");
        // Only the first download is passed on: a list of two downloads calls onFound once, with
        // element 0. An empty list reports REQUEST_DOES_NOT_EXIST to onMissing.
        if (!list.isEmpty()) {
            if (onFound != null) {
                onFound.call(CollectionsKt.first(list));
            }
        } else if (onMissing != null) {
            onMissing.call(com.tonyodev.fetch2.Error.REQUEST_DOES_NOT_EXIST);
        }
    }

    /**
     * Here first is the remote-config client and second is the task that opened the HTTP
     * connection. Connection failures are caught and logged. The finally block always releases the
     * connection, resets flag b and chooses between retrying and reporting an error. The method
     * always returns a task completed with null.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws Exception {
        com.google.firebase.remoteconfig.internal.e client = (com.google.firebase.remoteconfig.internal.e) this.first;
        Task connectionTask = (Task) this.second;
        int[] codes = com.google.firebase.remoteconfig.internal.e.p;
        HttpURLConnection httpURLConnection = null;
        Integer responseCode = null;
        try {
            try {
                // A failed task is wrapped as an IOException so it reaches the same catch block as
                // I/O errors. Exceptions of other types are not caught and propagate after finally
                // runs.
                if (!connectionTask.isSuccessful()) {
                    throw new IOException(connectionTask.getException());
                }
                // Flag b stays true under the client's lock only while the connection is in use,
                // and finally sets it back to false.
                synchronized (client) {
                    client.b = true;
                }
                httpURLConnection = (HttpURLConnection) connectionTask.getResult();
                responseCode = Integer.valueOf(httpURLConnection.getResponseCode());
                // Only status 200 updates c and o and starts reading from the connection. Any
                // other status goes straight to the finally block.
                if (responseCode.intValue() == 200) {
                    synchronized (client) {
                        client.c = 8;
                    }
                    client.o.d(0, com.google.firebase.remoteconfig.internal.d.f);
                    client.j(httpURLConnection).c();
                }
            } catch (IOException ex) {
                Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", ex);
            }
        } finally {
            // This also runs when the connection task failed, in which case httpURLConnection is
            // still null.
            com.google.firebase.remoteconfig.internal.e.b(httpURLConnection);
            synchronized (client) {
                client.b = false;
            }
            // With no response code, for example when the task failed, retryable is true, so k
            // receives the current time and then h runs. Status 200 reaches h even when d reports
            // it as not retryable.
            boolean retryable = responseCode == null || com.google.firebase.remoteconfig.internal.e.d(responseCode);
            if (retryable) {
                client.k(new Date(client.n.currentTimeMillis()));
            }
            // A status that is neither retryable nor 200 skips h and is passed to g as a server
            // exception carrying that status.
            if (retryable || responseCode.intValue() == 200) {
                client.h();
            } else {
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                // A 403 replaces the generic message with the text read from the connection's
                // error stream.
                if (responseCode.intValue() == 403) {
                    message = com.google.firebase.remoteconfig.internal.e.f(httpURLConnection.getErrorStream());
                }
                client.g(new RemoteConfigServerException(responseCode.intValue(), message, 0));
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * Here first is the billing repository and second is the purchase that was acknowledged.
     */
    @Override // com.android.billingclient.api.AcknowledgePurchaseResponseListener
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        BillingRepository billingRepository = (BillingRepository) this.first;
        Purchase purchase = (Purchase) this.second;
        Intrinsics.checkNotNullParameter(billingRepository, "this$0");
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is the Play Billing OK code. Any other result is dropped, so the
        // repository is never told.
        if (billingResult.getResponseCode() == 0) billingRepository.callbacks.onPurchaseAcknowledged(purchase);
    }

    /**
     * Passes the init status to the adapter's static handler, along with the adapter and its
     * completion listener.
     */
    @Override // com.moloco.sdk.publisher.MolocoInitializationListener
    public final void onMolocoInitializationStatus(MolocoInitStatus status) {
        MolocoMediationAdapter.f((MolocoMediationAdapter) this.first, (MaxAdapter.OnCompletionListener) this.second, status);
    }
}
