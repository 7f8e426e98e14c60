/*
 * Packs a type code and two captured objects into one object that can serve as a callback for many
 * unrelated library interfaces. Each interface method casts target and value to the types it
 * expects and forwards them, with the callback's own arguments, to a static helper or listener
 * method. Only accept, invoke(Object) and get read type to choose a behaviour; the other methods
 * ignore it. If the captured objects don't match the interface that is actually invoked, the first
 * cast throws ClassCastException.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.FlagSet;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.inmobi.adapters.applovin.ALInMobiCustomMediationAdapter;
import com.inmobi.sdk.SdkInitializationListener;
import com.renlarix.sdk.AdController;
import com.renlarix.sdk.fullscreen.BaseContentController;
import com.norsalix.art.activity.fragment.UnlockTaskFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.AdRequest;
import io.bidmachine.BidMachine;
import io.bidmachine.BidMachineAd;
import io.bidmachine.NetworkConfig;
import io.bidmachine.analytics.utils.Supplier;
import io.bidmachine.analytics.utils.ThrowableRunnable;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Date;
import java.util.List;

/**
 * All three fields are final and set only by the constructor, so the dispatch chosen for an
 * instance never changes.
 */
public final class ListenerBridge implements ListenerSet.IterationFinishedEvent, ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory, CallbackToFutureAdapter.Resolver, OnUserEarnedRewardListener, ConfirmationPrompt.OnConfirmListener, Continuation, SdkInitializationListener, AdController.FullscreenAdBridge, ProductDetailsResponseListener, com.my.target.l.b, BridgeCallback, NonNullConsumer, LazyValue, ThrowableRunnable {
	/**
	 * Selector read by accept (20 to 23), invoke(Object) (1 to 4, 8 to 12) and get (25 to 27);
	 * each of those methods sends any other code to its default branch.
	 */
	public final int type;
	/**
	 * Object each method casts first, such as a builder, fragment, repository or adapter.
	 */
	public final Object target;
	/**
	 * Second captured object, passed alongside target, such as a list, product type, event payload
	 * or date.
	 */
	public final Object value;

	public ListenerBridge(int type, Object target, Object value) {
		this.type = type;
		this.target = target;
		this.value = value;
	}

	/**
	 * Wraps the flag set and the collector's field g into an Events object and hands it, with the
	 * captured player, to the listener's onEvents.
	 */
	@Override
	public void invoke(Object obj, FlagSet flagSet) {
		DefaultAnalyticsCollector analyticsCollector = (DefaultAnalyticsCollector) this.target;
		Player player = (Player) this.value;
		((AnalyticsListener) obj).onEvents(player, new AnalyticsListener.Events(flagSet, analyticsCollector.g));
	}

	@Override 
	public void accept(Object obj) {
        // Types 20 to 23 pick the companion, creative, extension and in-line parsers; any other
        // code falls through to the linear parser, so a wrong code surfaces as a failed cast to
        // Linear.Builder.
        switch (this.type) {
            case 20:
                CompanionParser.e((Companion.Builder) this.target, (List) this.value, (ParseResult) obj);
                return;
            case 21:
                CreativeParser.e((Creative.Builder) this.target, (List) this.value, (ParseResult) obj);
                return;
            case 22:
                ExtensionParser.c((Extension.Builder) this.target, (List) this.value, (ParseResult) obj);
                return;
            case 23:
                InLineParser.f((InLine.Builder) this.target, (List) this.value, (ParseResult) obj);
                return;
            default:
                LinearParser.f((Linear.Builder) this.target, (List) this.value, (ParseResult) obj);
                return;
        }
    }

	@Override 
	public void invoke(Object obj) {
        // Types 1 to 4 forward an event time and payload to an AnalyticsListener, and 12 forwards
        // to a PlaybackEventListener; 8 to 11 and every other code only cast the listener and call
        // getClass, which throws on a null or wrongly typed listener but calls none of its
        // methods.
        switch (this.type) {
            case 1:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
                Tracks tracks = (Tracks) this.value;
                ((AnalyticsListener) obj).onTracksChanged(eventTime, tracks);
            	break;
            case 2:
            	AnalyticsListener.EventTime eventTime2 = (AnalyticsListener.EventTime) this.target;
                PlaybackException playbackException = (PlaybackException) this.value;
                ((AnalyticsListener) obj).C(eventTime2, playbackException);
                break;
            case 3:
                AnalyticsListener.EventTime eventTime3 = (AnalyticsListener.EventTime) this.target;
                VideoSize videoSize = (VideoSize) this.value;
                ((AnalyticsListener) obj).onVideoSizeChanged(eventTime3, videoSize);
                int i = videoSize.b;
                break;
            case 4:
                AnalyticsListener.EventTime eventTime4 = (AnalyticsListener.EventTime) this.target;
                AudioSink.AudioTrackConfig audioTrackConfig = (AudioSink.AudioTrackConfig) this.value;
                ((AnalyticsListener) obj).m(eventTime4, audioTrackConfig);
                break;
            case 8:
                ((PlaybackEventListener) obj).getClass();
                break;
            case 9:
                ((PlaybackEventListener) obj).getClass();
                break;
            case 10:
                ((PlaybackEventListener) obj).getClass();
                break;
            case 11:
                ((PlaybackEventListener) obj).getClass();
                break;
            case 12:
        		PlaybackEventListener.EventInfo eventInfo = (PlaybackEventListener.EventInfo) this.target;
        		EventDetails eventDetails = (EventDetails) this.value;
                ((PlaybackEventListener) obj).onEventDetails(eventInfo, eventDetails);
        		break;
            default:
                ((PlaybackEventListener) obj).getClass();
                break;
        }
    }

	@Override 
	public void onConfirm(PromptDialog.Handle handle) {
        UnlockTaskFragment fragment = (UnlockTaskFragment) this.target;
        PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) this.value;
        String str = UnlockTaskFragment.TAG;
        // Both captured objects are null-checked; throwUninitializedProperty always throws, so the
        // throw null after it is never reached.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(paintingTaskBrief, "$task");
        if (fragment.unlockTaskViewModel == null) {
            Intrinsics.throwUninitializedProperty("unlockTaskViewModel");
            throw null;
        }
        // The unlock is recorded with "diamond" before the handle proceeds, so the record exists
        // before whatever proceed triggers runs.
        UnlockRecorder.record(paintingTaskBrief.getId(), "diamond");
        handle.proceed();
    }

	@Override 
	public void onProductDetailsResponse(BillingResult billingResult, List list) {
		BillingRepository billingRepository = (BillingRepository) this.target;
		String str = (String) this.value;
		// All four references are null-checked before the captured product type is handed back
		// with the result; an empty list is forwarded unchanged.
		Intrinsics.checkNotNullParameter(billingRepository, "this$0");
		Intrinsics.checkNotNullParameter(str, "$productType");
		Intrinsics.checkNotNullParameter(billingResult, "billingResult");
		Intrinsics.checkNotNullParameter(list, "productDetailsList");
		billingRepository.callbacks.onProductDetailsResult(str, billingResult, list);
	}

	@Override 
	public ReadOnlyList create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports) {
		// Passes the captured parameters and int array, with this renderer's index, group and
		// support flags, to DefaultTrackSelector.h.
		return DefaultTrackSelector.h((DefaultTrackSelector.Parameters) this.target, (int[]) this.value, rendererIndex, trackGroup, formatSupports);
	}

	@Override 
	public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		DeferredResult deferred = (DeferredResult) this.target;
		Object obj = (Object) this.value;
		CoroutineAdapterKt.a(deferred, obj, completer);
		return obj;
	}

	@Override 
	public Object get() {
        // Types 25 to 27 go to AdRequest and BidMachine helpers; any other code goes to
        // BidMachineAd.a, so target must then be a BidMachineAd.
        switch (this.type) {
            case 25:
                return AdRequest.i((NetworkConfig) this.target, (String) this.value);
            case 26:
                return AdRequest.h((AdRequest) this.target, (LazyValue) this.value);
            case 27:
                return BidMachine.d((String) this.target, (List) this.value);
            default:
                return BidMachineAd.a((BidMachineAd) this.target, (String) this.value);
        }
    }

	@Override
	public Object then(Task task) {
		com.google.firebase.remoteconfig.internal.c handler = (com.google.firebase.remoteconfig.internal.c) this.target;
		Date date = (Date) this.value;
		int[] ignored = com.google.firebase.remoteconfig.internal.c.k_3;
		// Throws NullPointerException before any write if target is null.
		handler.getClass();
		boolean successful = task.isSuccessful();
		com.google.firebase.remoteconfig.internal.d metadata = handler.h;
		if (successful) {
			// Each write holds the lock on metadata.b, so concurrent updates to these keys are
			// serialized.
			synchronized (metadata.b) {
				metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
			}
		} else {
			Exception exception = task.getException();
			if (exception != null) {
				if (exception instanceof FetchThrottledException) {
					synchronized (metadata.b) {
						metadata.a.edit().putInt("last_fetch_status", 2).apply();
					}
				} else {
					synchronized (metadata.b) {
						metadata.a.edit().putInt("last_fetch_status", 1).apply();
					}
				}
			}
		}
		// Returning the task itself passes its result or failure on unchanged to the next
		// continuation.
		return task;
	}

	@Override 
	public void onAdClosed() {
		// Forwards the close to BaseContentController.a with the captured controller and content
		// listener.
		BaseContentController.a((BaseContentController) this.target, (BaseContentController.ContentListener) this.value);
	}

	@Override 
	public void onInitializationComplete(Error error) {
		// Passes the initialization error, together with the captured adapter and completion
		// listener, to ALInMobiCustomMediationAdapter.a.
		ALInMobiCustomMediationAdapter.a((ALInMobiCustomMediationAdapter) this.target, (MaxAdapter.OnCompletionListener) this.value, error);
	}

	@Override 
	public void onUserEarnedReward(RewardItem rewardItem) {
		// Forwards the reward, together with the captured adapter and string, to
		// GoogleMediationAdapter.a.
		GoogleMediationAdapter.a((GoogleMediationAdapter) this.target, (String) this.value, rewardItem);
	}

	@Override 
	public void run() {
		// Delegates to the analytics service helper with the captured supplier and context.
		io.bidmachine.analytics.service.c.b((Supplier) this.target, (Context) this.value);
	}

	@Override 
	public void a(com.my.target.q source, com.my.target.m event) {
		((com.my.target.q2) this.target).b((com.my.target.j3) this.value, (com.my.target.u2) source, event);
	}
}
