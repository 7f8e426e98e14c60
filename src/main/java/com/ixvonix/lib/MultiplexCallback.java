/*
 * One class serves as many unrelated callbacks: each instance holds a kind plus two captured
 * values, receiver and argument. Whichever interface method the caller invokes casts those two
 * values to the types that method needs and acts on them. Some methods ignore kind: onItemClick,
 * call, onError, onConsumeResponse, then and a(). Others branch on it further: invoke, a(q, m),
 * subscribe, execute and onUserEarnedReward. So an instance works only when it is built with a
 * kind and values matching the interface it will be called through. A mismatch surfaces as
 * ClassCastException at callback time, not at construction.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.my.target.nativeads.NativeAdLoader;
import com.my.target.nativeads.NativeBannerAdLoader;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.PaintingPreviewFragment;
import com.norsalix.art.activity.fragment.SignRewardCallback;
import com.norsalix.art.activity.fragment.TaskListDialogFragment;
import com.norsalix.art.model.ItemSignInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.SaveGameAchievementData;
import com.norsalix.art.model.SaveGameAdTicketData;
import com.norsalix.art.model.SaveGameBaseData;
import com.norsalix.art.model.SaveGameDeviceInfo;
import com.norsalix.art.model.SaveGameDiamondData;
import com.norsalix.art.model.SaveGameExecuteData;
import com.norsalix.art.model.SaveGameGiftData;
import com.norsalix.art.model.SaveGameHintData;
import com.norsalix.art.model.SaveGameMyWorkData;
import com.norsalix.art.model.SaveGameResourceData;
import com.norsalix.art.model.SaveGameSettingsData;
import com.norsalix.art.model.SaveGameSharedPreferenceData;
import com.norsalix.art.model.SaveGameUnlockTaskData;
import com.norsalix.art.model.SignStatusEnum;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.Request;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MultiplexCallback implements ListenerSet.Event, OnUserEarnedRewardListener, com.chartboost.sdk.impl.ld.b, OnItemClickListener, ItemClickListener, Fetch.Func, ErrorListeners.Listener, Continuation, ConsumeResponseListener, com.my.target.l.b, CompletableOnSubscribe, GuardedTask, CriticalSection, ActionCallback, com.paintColor.calendarview.weiget.CalendarView.ItemViewLoadListener {
    // Selects which of the bundled callback bodies this instance runs.
    public final int kind;
    /**
     * receiver and argument are the two captured values. Each method reads them under its own
     * types, so the same fields might be an adapter and a fragment in one use and two listeners in
     * another.
     */
    public final Object receiver;
    public final Object argument;

    @Override
    public final void onItemClick(com.ixvonix.lib.BaseQuickAdapter adapter, View view, int position) {
        // The overload taking this package's BaseQuickAdapter casts it to the chad
        // BaseQuickAdapter and delegates, so both item-click interfaces share one body. An adapter
        // not of the chad type throws ClassCastException here.
        onItemClick((BaseQuickAdapter) adapter, view, position);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        final SignAdapter signAdapter = (SignAdapter)this.receiver;
        final TaskListDialogFragment taskListDialogFragment = (TaskListDialogFragment)this.argument;
        Intrinsics.checkNotNullParameter(signAdapter, "$this_apply");
        Intrinsics.checkNotNullParameter(taskListDialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        // position indexes the adapter's data list directly, so a position outside the list throws
        // before anything is logged.
        final ItemSignInfo itemSignInfo = signAdapter.data.get(position);
        final Analytics.AnalyticsEvent instance = Analytics.instance;
        final Bundle bundle = new Bundle();
        // The logged date value is built from the text "Day" followed by the item's day index, and
        // it is sent under the event name TaskList_CheckIn_onClick.
        bundle.putString("date", LogText.builder("Day").append(itemSignInfo.getDayIndex()).toString());
        final Unit unit = Unit.INSTANCE;
        Analytics.AnalyticsEvent.logEvent(bundle, "TaskList_CheckIn_onClick");
        // Only an item whose status equals the value of SIGN_STATUS_ENABLED opens the reward
        // dialog, with that item's hint and ad counts. Every other status only logs the click.
        if (itemSignInfo.getStatus() == SignStatusEnum.SIGN_STATUS_ENABLED.getValue()) {
            TaskListDialogFragment.showRewardDialog(taskListDialogFragment, itemSignInfo.getHintCount(), itemSignInfo.getAdCount(), new SignRewardCallback(itemSignInfo, signAdapter, position, taskListDialogFragment));
        }
    }

    @Override
    public final void call(final Object o) {
        final Request request = (Request)this.receiver;
        final String taskId = (String)this.argument;
        final Request request2 = (Request)o;
        final DownloadQueue instance = DownloadQueue.instance;
        Intrinsics.checkNotNullParameter(request, "$request");
        Intrinsics.checkNotNullParameter(taskId, "$taskId");
        Intrinsics.checkNotNullParameter(request2, "it");
        // The task id is stored under the captured request's id. The log line, by contrast,
        // reports the id of the request passed into call.
        DownloadQueue.taskIds.put(request.getId(), taskId);
        Logger2.log(DownloadQueue.TAG, LogText.builder("enqueue id: ").append(request2.getId()).toString());
    }

    @Override
    public final void onError(final ListenerError exception) {
        // Fans one error out to two listeners in order, receiver first and then argument. If the
        // first listener throws, the second is never reached.
        final ErrorListeners.Listener first = (ErrorListeners.Listener)this.receiver;
        final ErrorListeners.Listener second = (ErrorListeners.Listener)this.argument;
        first.onError(exception);
        second.onError(exception);
    }

    @Override
    public final void invoke(final Object o) {
        // Only kinds 1, 2 and 12 deliver an event. Kind 1 calls U with the captured EventTime.
        // Kind 2 calls onMetadata with the EventTime and the Metadata. Kind 12 calls onPlayerError
        // with the PlayerError held in argument. Kinds 0 and 3 only cast the listener to
        // AnalyticsListener and call getClass, and every other kind does the same with
        // PlayerEventListener. For those kinds, a null listener or one of the wrong type still
        // throws.
        final int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind == 3) {
                        ((AnalyticsListener)o).getClass();
                        return;
                    }
                    if (kind != 9) {
                        if (kind != 10) {
                            if (kind != 11) {
                                if (kind != 12) {
                                    if (kind != 13) {
                                        if (kind != 14) {
                                            ((PlayerEventListener)o).getClass();
                                            return;
                                        }
                                        ((PlayerEventListener)o).getClass();
                                        return;
                                    }
                                    else {
                                        ((PlayerEventListener)o).getClass();
                                    }
                                }
                                else {
                                    // Kind 12 is the only PlayerEventListener branch that reads a
                                    // captured value.
                                    final PlayerError playerError = (PlayerError)this.argument;
                                    ((PlayerEventListener)o).onPlayerError(playerError);
                                }
                            }
                            else {
                                ((PlayerEventListener)o).getClass();
                                return;
                            }
                        }
                        else {
                            ((PlayerEventListener)o).getClass();
                            return;
                        }
                    }
                    else {
                        ((PlayerEventListener)o).getClass();
                    }
                }
                else {
                    ((AnalyticsListener)o).onMetadata((AnalyticsListener.EventTime)this.receiver, (Metadata)this.argument);
                }
            }
            else {
                ((AnalyticsListener)o).U((AnalyticsListener.EventTime)this.receiver);
            }
        }
        else {
            ((AnalyticsListener)o).getClass();
        }
    }

    @Override
    public final void onConsumeResponse(final BillingResult billingResult, final String s) {
        final BillingRepository billingRepository = (BillingRepository)this.receiver;
        final Purchase purchase = (Purchase)this.argument;
        Intrinsics.checkNotNullParameter(billingRepository, "this$0");
        Intrinsics.checkNotNullParameter(purchase, "$it");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(s, "purchaseToken");
        // In the Play Billing library, response code 0 is BillingResponseCode.OK, so only a
        // successful consume reports the purchase as consumed.
        if (billingResult.getResponseCode() == 0) {
            billingRepository.callbacks.onPurchaseConsumed(purchase);
        }
        else {
            // Any other code is logged. The purchase's SKUs are then passed, together with the
            // debug message, to onPurchaseSkusQueried instead of onPurchaseConsumed.
            Log.w("BillingRepository", LogText.builder("Consume purchases async fail: ").append(billingResult.getDebugMessage()).toString());
            final BillingRepository.PurchaseCallbacks callbacks = billingRepository.callbacks;
            final ArrayList<String> skus = purchase.getSkus();
            Intrinsics.checkNotNullExpressionValue(skus, "it.skus");
            final String debugMessage = billingResult.getDebugMessage();
            Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
            callbacks.onPurchaseSkusQueried(debugMessage, skus);
        }
    }

    @Override
    public final void a(final com.my.target.q q, final com.my.target.m m) {
        final int kind = this.kind;
        // Kind 19 goes to NativeAdLoader.a and every other kind goes to NativeBannerAdLoader.a.
        // Both receive the captured loader, the captured l, q cast to v6, and m.
        if (kind == 19) {
            NativeAdLoader.a((NativeAdLoader)this.receiver, (com.my.target.l)this.argument, (com.my.target.v6)q, m);
        }
        else {
            NativeBannerAdLoader.a((NativeBannerAdLoader)this.receiver, (com.my.target.l)this.argument, (com.my.target.v6)q, m);
        }
    }

    @Override
    public final void subscribe(final CompletableEmitter emitter) {
        // Kinds 21, 23, 24 and 26 record a diamond unlock for the captured task and then complete.
        // Kind 22 runs the captured generator on the activity and then completes. Every other kind
        // treats receiver as a Context and argument as a save-data type string, and uploads that
        // type's local data.
        switch (this.kind) {
            default: {
                final Object receiver = this.receiver;
                final Object argument = this.argument;
                Intrinsics.checkNotNullParameter((Context)receiver, "$context");
                Intrinsics.checkNotNullParameter((String)argument, "$type");
                final CloudSaveManager instance = CloudSaveManager.instance;
                instance.getClass();
                Logger2.log(CloudSaveManager.TAG, "getLocalData " + argument);
                SaveGameBaseData localData = null;
                // Each known type string picks its matching getLocalData loader. An unknown string
                // matches no case and leaves localData null.
                switch ((String)argument) {
                    case "type_settings": {
                        localData = SaveGameSettingsData.Companion.getLocalData((Context)receiver);
                        break;
                    }
                    case "type_shared_preference": {
                        localData = SaveGameSharedPreferenceData.Companion.getLocalData((Context)receiver);
                        break;
                    }
                    case "type_achievement": {
                        localData = SaveGameAchievementData.Companion.getLocalData((Context)receiver);
                        break;
                    }
                    case "type_ad_ticket": {
                        localData = SaveGameAdTicketData.Companion.getLocalData((Context)receiver);
                        break;
                    }
                    case "type_device_info": {
                        localData = SaveGameDeviceInfo.Companion.getLocalData((Context)receiver);
                        break;
                    }
                    case "type_gift": {
                        localData = SaveGameGiftData.Companion.getLocalData((Context)receiver);
                        break;
                    }
                    case "type_hint": {
                        localData = SaveGameHintData.Companion.getLocalData((Context)receiver);
                        break;
                    }
                    case "type_my_work": {
                        localData = SaveGameMyWorkData.Companion.getLocalData((Context)receiver);
                        break;
                    }
                    case "type_diamond": {
                        localData = SaveGameDiamondData.Companion.getLocalData((Context)receiver);
                        break;
                    }
                    case "type_resource": {
                        localData = SaveGameResourceData.Companion.getLocalData((Context)receiver);
                        break;
                    }
                    case "type_unlock_task": {
                        localData = SaveGameUnlockTaskData.Companion.getLocalData((Context)receiver);
                        break;
                    }
                    case "type_execute": {
                        // type_execute throws RuntimeException instead of loading whenever
                        // AppFeatureFlags.isActive() returns true.
                        if (AppFeatureFlags.isActive()) {
                            throw new RuntimeException("Should not be here");
                        }
                        localData = SaveGameExecuteData.Companion.getLocalData((Context)receiver);
                        break;
                    }
                    default:
                        break;
                }
                // A null result, from an unknown type or from a loader returning null, ends the
                // Completable with an error and skips the upload.
                if (localData == null) {
                    emitter.onError(new Throwable("Local data not found"));
                    return;
                }
                // This branch never calls onComplete itself. The emitter is handed to
                // UploadCallbacks.Forward, and finishing the stream is left to the upload's
                // callbacks.
                CloudSaveManager.uploadData(instance, (Context)receiver, (String)argument, localData, new UploadCallbacks.Empty(), new UploadCallbacks.Forward(emitter));
                break;
            }
            case 26: {
                final PaintingPreviewFragment paintingPreviewFragment = (PaintingPreviewFragment)this.receiver;
                final PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief)this.argument;
                final String tag = PaintingPreviewFragment.tag;
                Intrinsics.checkNotNullParameter(paintingPreviewFragment, "this$0");
                Intrinsics.checkNotNullParameter(paintingTaskBrief, "$task");
                // An unset unlockTaskViewModel throws Kotlin's
                // UninitializedPropertyAccessException, and the throw null after it is never
                // reached. The unlock is recorded with the source "diamond" only once the fragment
                // has set that property.
                if (paintingPreviewFragment.unlockTaskViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
                    throw null;
                }
                TaskUnlockRecorder.recordUnlock(paintingTaskBrief.getId(), "diamond");
                emitter.onComplete();
                break;
            }
            case 24: {
                final ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity)this.receiver;
                final PaintingTaskBrief paintingTaskBrief2 = (PaintingTaskBrief)this.argument;
                final List<AdLocation> unlockAdLocations = ThemeDetailActivity.unlockAdLocations;
                Intrinsics.checkNotNullParameter(themeDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(paintingTaskBrief2, "$task");
                // Same check-then-record pattern as kind 26, here gated on the activity's
                // rewardViewModel.
                if (themeDetailActivity.rewardViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
                    throw null;
                }
                TaskUnlockRecorder.recordUnlock(paintingTaskBrief2.getId(), "diamond");
                emitter.onComplete();
                break;
            }
            case 23: {
                final TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = (TaskFinishedWithRecommendListActivity)this.receiver;
                final PaintingTaskBrief paintingTaskBrief3 = (PaintingTaskBrief)this.argument;
                Intrinsics.checkNotNullParameter(taskFinishedWithRecommendListActivity, "this$0");
                Intrinsics.checkNotNullParameter(paintingTaskBrief3, "$task");
                // Same pattern again, gated on configViewModel.
                if (taskFinishedWithRecommendListActivity.configViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
                    throw null;
                }
                TaskUnlockRecorder.recordUnlock(paintingTaskBrief3.getId(), "diamond");
                emitter.onComplete();
                break;
            }
            case 22: {
                final TmpGenerator generator = (TmpGenerator)this.receiver;
                final TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity2 = (TaskFinishedWithRecommendListActivity)this.argument;
                final boolean isFinishFlag = TaskFinishedWithRecommendListActivity.isFinishFlag;
                Intrinsics.checkNotNullParameter(generator, "$tmpGenerator");
                Intrinsics.checkNotNullParameter(taskFinishedWithRecommendListActivity2, "this$0");
                // onComplete is signalled only after generate returns. If generate throws,
                // completion is skipped.
                generator.generate(taskFinishedWithRecommendListActivity2);
                emitter.onComplete();
                break;
            }
            case 21: {
                final ModuleDetailActivity moduleDetailActivity = (ModuleDetailActivity)this.receiver;
                final PaintingTaskBrief paintingTaskBrief4 = (PaintingTaskBrief)this.argument;
                final List<AdLocation> unlockAdPlacements = ModuleDetailActivity.UNLOCK_AD_UNITS;
                Intrinsics.checkNotNullParameter(moduleDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(paintingTaskBrief4, "$task");
                // Same pattern as kind 26, gated on the activity's unlockTaskViewModel.
                if (moduleDetailActivity.unlockTaskViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
                    throw null;
                }
                TaskUnlockRecorder.recordUnlock(paintingTaskBrief4.getId(), "diamond");
                emitter.onComplete();
                break;
            }
        }
    }

    /**
     * Here kind is the first constructor argument, whereas DispatchRunnable4 takes it last.
     */
    public MultiplexCallback(final int kind, final Object receiver, final Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /** Case 25: a day cell of the daily calendar is bound; today's cell shows as selected. */
    @Override
    public final void onItemViewLoad(View view, CalendarDay day) {
        // Arrays.equals compares the two date arrays element by element. A day is selected when
        // its array has the same length and values as the dialog's today, even if it is a distinct
        // array object. It is also selected when both arrays are null.
        view.setSelected(java.util.Arrays.equals(day.date, ((DailyCalendarDialog) this.receiver).today));
    }

    @Override
    public final Object then(final Task task) {
        final com.google.firebase.remoteconfig.internal.c handler = (com.google.firebase.remoteconfig.internal.c)this.receiver;
        final Map map = (Map)this.argument;
        final int[] durations = com.google.firebase.remoteconfig.internal.c.k_3;
        // Continuation for a finished Task. It hands the task and the captured map to handler.b
        // with 0L as the first argument, and returns b's result as the continuation's value.
        return handler.b(0L, task, map);
    }

    @Override
    public final Object execute() {
        // Kind 7 loads events for the captured EventContext and returns them. Every other kind
        // walks the map, records each entry's count as dropped under its key with reason
        // INVALID_PAYLOD, and returns null. An empty map records nothing.
        final int challengeType = this.kind;
        if (challengeType != 7) {
            final EventUploader uploader = (EventUploader)this.receiver;
            final Map<String, Integer> map = (Map<String, Integer>)this.argument;
            uploader.getClass();
            for (final Map.Entry<String, Integer> entry : map.entrySet()) {
                final String key = entry.getKey();
                // Unboxing the entry value throws NullPointerException if any count in the map is
                // null.
                final int intValue = entry.getValue();
                uploader.metricsStore.recordDropped(intValue, DroppedLogEvent.Reason.INVALID_PAYLOD, key);
            }
            return null;
        }
        final EventUploader uploader2 = (EventUploader)this.receiver;
        final EventContext eventContext = (EventContext)this.argument;
        return uploader2.eventStore.loadEvents(eventContext);
    }

    @Override
    public final void a() {
        final com.chartboost.sdk.impl.h0 source = (com.chartboost.sdk.impl.h0)this.receiver;
        final com.chartboost.sdk.impl.e2 event = (com.chartboost.sdk.impl.e2)this.argument;
        // Forwards the captured h0 and e2 instances to the static h0.a.
        com.chartboost.sdk.impl.h0.a(source, event);
    }

    @Override
    public final void onUserEarnedReward(final RewardItem rewardItem) {
        final int kind = this.kind;
        // Kind 4 forwards to GoogleAdManagerMediationAdapter.b and any other kind to
        // GoogleMediationAdapter.c. Both receive the captured adapter, the captured string and the
        // earned reward item.
        if (kind != 4) {
            GoogleMediationAdapter.c((GoogleMediationAdapter)this.receiver, (String)this.argument, rewardItem);
        }
        else {
            GoogleAdManagerMediationAdapter.b((GoogleAdManagerMediationAdapter)this.receiver, (String)this.argument, rewardItem);
        }
    }
}
