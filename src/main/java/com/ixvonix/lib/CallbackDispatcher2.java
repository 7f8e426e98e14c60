/*
 * Bundles many unrelated callbacks into one class: a caller builds an instance with a case number
 * and two captured values, then passes it to whichever listener slot it fits. Each interface
 * method casts first and second to the types its call site stored, then either does the work
 * itself or hands them, with the callback's own argument, to a static helper. Methods that serve
 * more than one call site branch on caseId, and single-purpose methods ignore it. The fields are
 * plain Objects, so a caseId paired with values of the wrong types fails with a ClassCastException
 * only when the callback fires.
 */
package com.ixvonix.lib;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.applovin.mediation.adapters.MolocoMediationAdapter;
import com.explorestack.protobuf.MessageOrBuilder;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoBidTokenListener;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.CompleteTaskAction;
import com.norsalix.art.activity.fragment.LocalTaskListFragment;
import com.norsalix.art.activity.fragment.TaskListDialogFragment;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.Event;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.GifInfo;
import com.norsalix.art.model.GifInfoList;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.ItemTaskInfo;
import com.norsalix.art.model.ModuleEvent;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.RewardsInfo;
import com.norsalix.art.model.TargetPageEnum;
import com.norsalix.art.model.TaskStatusEnum;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.PaintingTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.ApiRequest;
import io.bidmachine.utils.lazy.LazyValue;

import java.lang.ref.WeakReference;
import java.net.URLConnection;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * One callback object shared by many call sites; {@code caseId} selects the behaviour
 * and {@code first}/{@code second} hold the captured values.
 */
public final class CallbackDispatcher2 implements ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory,
        com.applovin.impl.r.b, com.applovin.impl.gc.a, com.applovin.impl.ub.b, OnUserEarnedRewardListener,
        MolocoBidTokenListener, ImageAssetDelegate, RequestPipeline.Step, PurchasesResponseListener,
        OnSuccessListener, OnItemChildClickListener, ItemChildClickListener, CompletableOnSubscribe, ItemActionListener,
        ConsentInformation.OnConsentInfoUpdateSuccessListener, AnimationImageProvider, NonNullConsumer,
        ResultCallback, LazyValue, com.paintColor.calendarview.weiget.CalendarView.OnPagerChangeListener {
    public final int caseId;
    /**
     * Which slot gets which value depends on the constructor: the (String, Object, int) form
     * stores the string in second and the other value in first.
     */
    public final Object first;
    public final Object second;

    public CallbackDispatcher2(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Bitmap fetchBitmap(LottieImageAsset asset) {
        // Lottie asks for each image asset here. The bitmap is read from the task's
        // animation-images folder with the asset's file name appended directly to that folder
        // path, and BitmapFactory returns null when the file is missing or can't be decoded.
        View paintingTaskView = (PaintingTaskView) this.first;
        String taskId = (String) this.second;
        int defaultState = PaintingTaskView.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(paintingTaskView, "this$0");
        Intrinsics.checkNotNullParameter(taskId, "$taskId");
        PaintingTask.Companion companion = PaintingTask.Companion;
        Context context = paintingTaskView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        return BitmapFactory.decodeFile(companion.getAnimImagesFolder(context, taskId) + asset.getFileName());
    }

    @Override
    public final void subscribe(CompletableEmitter callback) {
        // Each branch calls onComplete only after its work has finished, so a step that throws
        // never reaches onComplete.
        switch (caseId) {
            case 18:
                LocalTaskListFragment fragment = (LocalTaskListFragment) this.first;
                PaintingTaskBrief taskBrief = (PaintingTaskBrief) this.second;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(taskBrief, "$task");
                // Throws Kotlin's uninitialized-property exception when the fragment's view model
                // was never set. Only when it is set is a diamond unlock recorded for the task
                // before completing.
                if (fragment.unlockTaskViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
                    throw null;
                } else {
                    TaskUnlockRecorder.recordUnlock(taskBrief.getId(), "diamond");
                    callback.onComplete();
                    return;
                }
            case 21:
                String moduleId = (String) this.second;
                List taskIdList = (List) this.first;
                Intrinsics.checkNotNullParameter(moduleId, "$moduleId");
                Intrinsics.checkNotNullParameter(taskIdList, "$taskIdList");
                DatabaseHolder holder = DatabaseHolder.INSTANCE;
                // Task ids are joined with ", " and a limit of -1, which means no truncation, so
                // every id is stored; for example, the ids a and b become "a, b".
                ThemeInfoEntity entity = new ThemeInfoEntity(moduleId, CollectionsKt.joinToString(taskIdList, ", ", "", "", -1, "...", null));
                ThemeInfoDaoImpl dao = (ThemeInfoDaoImpl) AppDatabase.Companion.getInstance().themeInfoDao();
                // insert inside a database transaction
                dao.database.assertNotSuspendingTransaction();
                dao.database.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                    // in the finally block rolls the insert back, so no partial write is kept.
                    dao.insertionAdapter.insertAndReturnId(entity);
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
                callback.onComplete();
                return;
            case 22:
                GifInfoList gifInfoList = (GifInfoList) this.first;
                BlockedGifRepository repository = (BlockedGifRepository) this.second;
                Intrinsics.checkNotNullParameter(gifInfoList, "$list");
                Intrinsics.checkNotNullParameter(repository, "this$0");
                // The list passes through up to four filters in order, each replacing gifList
                // before the next reads it. This first pair keeps only valid types, then keeps a
                // type 16 entry only when canShowOnBanner allows its reference key.
                Iterable gifList = gifInfoList.getGifList();
                ArrayList list = new ArrayList();
                for (Object element : gifList) {
                    if (((GifInfo) element).isValidType()) {
                        list.add(element);
                    }
                }
                ArrayList list2 = new ArrayList();
                Iterator it = list.iterator();
                while (true) {
                    boolean allowed = true;
                    if (!it.hasNext()) {
                        break;
                    }
                    Object obj = it.next();
                    GifInfo gifInfo = (GifInfo) obj;
                    if (gifInfo.getGifType() == 16) {
                        allowed = Event.Companion.canShowOnBanner(gifInfo.getReferenceKey());
                    }
                    if (allowed) {
                        list2.add(obj);
                    }
                }
                gifInfoList.setGifList(list2);
                FirebaseRemoteConfigManager.RemoteConfigSnapshot snapshot = FirebaseRemoteConfigManager.SNAPSHOT;
                // For example, with this flag off, [type 1, type 16 with the Christmas key, type
                // 16 with another key] keeps its first two entries. If basic GIFs are also off,
                // the next filter leaves only the Christmas entry.
                if (!FirebaseRemoteConfigManager.RemoteConfigSnapshot.getInstance().isAllEventBannersEnabled()) {
                    // only the Christmas event keeps its type 16 GIFs
                    Iterable gifList2 = gifInfoList.getGifList();
                    ArrayList list3 = new ArrayList();
                    for (Object element2 : gifList2) {
                        GifInfo gifInfo2 = (GifInfo) element2;
                        if (gifInfo2.getGifType() != 16 || Intrinsics.areEqual(gifInfo2.getReferenceKey(), Event.Companion.getXMAS_KEY().getKey())) {
                            list3.add(element2);
                        }
                    }
                    gifInfoList.setGifList(list3);
                }
                FirebaseRemoteConfigManager.RemoteConfigSnapshot snapshot2 = FirebaseRemoteConfigManager.SNAPSHOT;
                if (!FirebaseRemoteConfigManager.RemoteConfigSnapshot.getInstance().isBasicGifEnabled()) {
                    Iterable gifList3 = gifInfoList.getGifList();
                    ArrayList list4 = new ArrayList();
                    for (Object element3 : gifList3) {
                        // Drops every type 1 entry when the basic-GIF flag is off; all other types
                        // pass through.
                        if (((GifInfo) element3).getGifType() != 1) {
                            list4.add(element3);
                        }
                    }
                    gifInfoList.setGifList(list4);
                }
                // The repository receives the list object only after every filter has run on it.
                repository.blockedList = gifInfoList;
                callback.onComplete();
                return;
            default:
                // Default case: refreshes every task of the module event from the database, then
                // saves the event's full list of task ids.
                ModuleEvent moduleEvent = (ModuleEvent) this.first;
                ModuleEventViewModel eventRepository = (ModuleEventViewModel) this.second;
                Intrinsics.checkNotNullParameter(moduleEvent, "$moduleEvent");
                Intrinsics.checkNotNullParameter(eventRepository, "this$0");
                ArrayList tasks = new ArrayList();
                Iterator<Group> it2 = moduleEvent.getGroupList().iterator();
                while (it2.hasNext()) {
                    Iterable coloringList = it2.next().getColoringList();
                    // Groups without a coloring list are skipped and add no ids.
                    if (coloringList != null) {
                        Iterator it3 = coloringList.iterator();
                        while (it3.hasNext()) {
                            PaintingTaskBrief task = (PaintingTaskBrief) it3.next();
                            tasks.add(task.getId());
                            DatabaseHolder holder2 = DatabaseHolder.INSTANCE;
                            ExecuteState executeState = DatabaseHolder.getExecuteState(task.getId());
                            // A task with no stored state is reset to None with update time 0, so
                            // values from an earlier load don't linger. Otherwise the status and
                            // time come from the stored row, whose status must be a valid
                            // ExecuteStatus name or valueOf throws.
                            if (executeState == null) {
                                task.setExecuteStatus(ExecuteStatus.None);
                                task.setLastUpdateTime(0);
                            } else {
                                task.setExecuteStatus(ExecuteStatus.valueOf(executeState.status));
                                task.setLastUpdateTime(executeState.lastUpdateTime);
                            }
                        }
                    }
                }
                DatabaseHolder holder3 = DatabaseHolder.INSTANCE;
                moduleEvent.setClaimedRewardSet(DatabaseHolder.getClaimedRewardSet(eventRepository.eventId));
                String id = eventRepository.eventId;
                Intrinsics.checkNotNullParameter(id, "id");
                AppDatabase.Companion dbCompanion = AppDatabase.Companion;
                EventInfoEntity infoEntity = ((EventInfoDaoImpl) dbCompanion.getInstance().eventInfoDao()).findById(id);
                // When no row exists for the event, a new entity is built, so the save below
                // always has a row to write. The joined ids then replace any earlier value.
                if (infoEntity == null) {
                    infoEntity = new EventInfoEntity(id, 6);
                }
                infoEntity.taskIds = CollectionsKt.joinToString(tasks, ", ", "", "", -1, "...", null);
                ((EventInfoDaoImpl) dbCompanion.getInstance().eventInfoDao()).save(infoEntity);
                callback.onComplete();
                return;
        }
    }

    @Override
    public final void call(Object o) {
        // Handles a download lookup result: the first download goes to onFound, and an empty list
        // sends REQUEST_DOES_NOT_EXIST to onMissing. Either callback may be null and is then
        // skipped, and downloads after the first are ignored.
        ResultCallback onFound = (ResultCallback) this.first;
        ResultCallback onMissing = (ResultCallback) this.second;
        List downloads = (List) o;
        Intrinsics.checkNotNullParameter(downloads, "downloads");
        if (!downloads.isEmpty()) {
            if (onFound != null) {
                onFound.call(CollectionsKt.first(downloads));
            }
        } else if (onMissing != null) {
            onMissing.call(com.tonyodev.fetch2.Error.REQUEST_DOES_NOT_EXIST);
        }
    }

    @Override
    public final Object execute() {
        // Runs the captured request through the service call's handler and returns the handler's
        // result unchanged.
        ServiceCall serviceCall = (ServiceCall) this.first;
        ServiceRequest request = (ServiceRequest) this.second;
        return serviceCall.handler.handle(request);
    }

    /** Case 17: the daily calendar turned to another month ({year, month}); the dialog's shown month and its labels follow. */
    @Override
    public final void onPagerChanged(int[] date) {
        DailyCalendarDialog dialog = (DailyCalendarDialog) this.first;
        // The shown month (zero-based) and year, which the next-month button checks against today.
        dialog.month = date[1] - 1;
        dialog.year = date[0];
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // The day is set to 1 before the month so that on, for example, the 31st, moving to a
        // 30-day month doesn't roll the lenient Calendar into the following month and show the
        // wrong name. Only the month field is read, so the year is left as the current one.
        calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
        calendar.set(java.util.Calendar.MONTH, date[1] - 1);
        // When tvMonth is null only the month label is skipped. The year label below is looked up
        // on the view captured in second and is set either way.
        if (dialog.tvMonth != null) {
            dialog.tvMonth.setText(calendar.getDisplayName(java.util.Calendar.MONTH, java.util.Calendar.SHORT, java.util.Locale.getDefault()));
        }
        ((android.widget.TextView) ((View) this.second).findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.tv_year)).setText(String.valueOf(date[0]));
    }

    @Override
    public final void onItemChildClick(com.ixvonix.lib.BaseQuickAdapter adapter, View view, int position) {
        // This overload casts the adapter to the other adapter type and delegates, so both click
        // interfaces share one handler.
        onItemChildClick((BaseQuickAdapter) adapter, view, position);
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TaskAdapter taskAdapter = (TaskAdapter) this.first;
        TaskListDialogFragment dialog = (TaskListDialogFragment) this.second;
        Intrinsics.checkNotNullParameter(taskAdapter, "$this_apply");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        // Only clicks on the operator view do anything, and only for two statuses: the default
        // status opens a page and the waiting-to-receive status opens the reward dialog. Clicks on
        // other views and items with other statuses are ignored.
        ItemTaskInfo info = taskAdapter.data.get(position);
        if (view.getId() == com.paint.by.number.pixel.art.coloring.pages.R.id.tv_operator) {
            int status = info.getStatus();
            int value = TaskStatusEnum.TASK_STATUS_DEFAULT.getValue();
            int noAdcard = 0;
            if (status == value) {
                // Daily and recommend targets both open the painting task list, and category opens
                // theme detail for the item's target key. Any other target opens theme detail for
                // the default category key from remote config.
                String targetPage = info.getTargetPage();
                if (Intrinsics.areEqual(targetPage, TargetPageEnum.TARGET_PAGE_DAILY.getValue())) {
                    int requestCode = PaintingTaskListActivity.REQUEST_CODE;
                    startActivitySafely(dialog,
                            PaintingTaskListActivity.createIntent(taskAdapter.getContext()));
                } else if (Intrinsics.areEqual(targetPage, TargetPageEnum.TARGET_PAGE_CATEGORY.getValue())) {
                    int requestCode = PaintingTaskListActivity.REQUEST_CODE;
                    startActivitySafely(dialog,
                            com.norsalix.art.activity.ThemeDetailActivity.Launcher.createIntent(taskAdapter.getContext(), info.getTargetKey()));
                } else if (Intrinsics.areEqual(targetPage, TargetPageEnum.TARGET_PAGE_RECOMMEND.getValue())) {
                    int requestCode = PaintingTaskListActivity.REQUEST_CODE;
                    startActivitySafely(dialog,
                            PaintingTaskListActivity.createIntent(taskAdapter.getContext()));
                } else {
                    int requestCode = PaintingTaskListActivity.REQUEST_CODE;
                    Context context = taskAdapter.getContext();
                    FirebaseRemoteConfigManager.RemoteConfigSnapshot snapshot = FirebaseRemoteConfigManager.SNAPSHOT;
                    startActivitySafely(dialog,
                            com.norsalix.art.activity.ThemeDetailActivity.Launcher.createIntent(context,
                                    FirebaseRemoteConfigManager.RemoteConfigSnapshot.getInstance().getDefaultCategoryKey()));
                }
                Analytics.AnalyticsEvent logger = Analytics.Companion;
                Bundle bundle = new Bundle();
                bundle.putInt("taskID", info.getTaskId());
                Analytics.Companion.logEvent(bundle, "TaskList_GoButton_onClick");
                // The dialog closes after navigation starts and the click is logged.
                // dismissAllowingStateLoss is used so dismissal doesn't throw when the fragment
                // state is already saved.
                dialog.dismissAllowingStateLoss();
            } else if (status == TaskStatusEnum.TASK_STATUS_WAIT_RECEIVE.getValue()) {
                RewardsInfo rewards = info.getRewards();
                // Missing rewards info counts as a hint of 0 and an ad card of 0. The completion
                // action receives the item, adapter, position and dialog.
                int hint = rewards != null ? rewards.getHint() : 0;
                RewardsInfo rewards1 = info.getRewards();
                TaskListDialogFragment.showRewardDialog(dialog, hint, rewards1 != null ? rewards1.getAdcard() : noAdcard,
                        new CompleteTaskAction(info, taskAdapter, position, dialog));
                Analytics.AnalyticsEvent logger = Analytics.Companion;
                Bundle bundle = new Bundle();
                bundle.putInt("taskID", info.getTaskId());
                Analytics.Companion.logEvent(bundle, "TaskList_ReceiveButton_onClick");
            }
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Activity activity = (Activity) this.first;
        ConsentManager.OnConsentGatheringCompleteListener listener = (ConsentManager.OnConsentGatheringCompleteListener) this.second;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(listener, "$onConsentGatheringCompleteListener");
        // After consent info updates, the form is loaded and shown only if required, and the
        // captured listener is wrapped so it hears when that flow ends.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormDismissListener(listener));
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List list) {
        AbstractCollection purchases = (HashSet) this.first;
        CountDownLatch latch = (CountDownLatch) this.second;
        Log.d("BillingRepository",
                LogText.of("queryPurchasesAsync INAPP results: ").append(list.size()).append(" (")
                .append(result.getResponseCode()).append('/').append(result.getDebugMessage()).append(')').toString());
        // Results join the shared set before the latch counts down, so a thread blocked in await
        // sees this batch once it wakes. Purchases already in the HashSet are not added twice.
        purchases.addAll(list);
        latch.countDown();
    }

    /**
     * The argument order differs from the other constructor: text goes to second and value to
     * first, which is where case 0 of invoke reads them.
     */
    public CallbackDispatcher2(String text, Object value, int caseId) {
        this.caseId = caseId;
        this.second = text;
        this.first = value;
    }

    @Override
    public final void invoke(Object o) {
        // Delivers one stored analytics event to a listener from a ListenerSet. Cases 0 and 1 pass
        // the stored event time together with the text or the decoder counters, and the remaining
        // cases only dereference the listener.
        switch (caseId) {
            case 0:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                    String text = (String) this.second;
                    ((AnalyticsListener) o).R(eventTime, text);
                    return;
                }
            case 1:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                    DecoderCounters counters = (DecoderCounters) this.second;
                    ((AnalyticsListener) o).D(eventTime, counters);
                    return;
                }
            case 2:
                {
                    ((AnalyticsListener) o).getClass();
                    return;
                }
            case 3:
                {
                    ((AnalyticsListener) o).getClass();
                    return;
                }
            case 4:
                {
                    ((AnalyticsListener) o).getClass();
                    return;
                }
            case 12:
                {
                    ((PlaybackAnalyticsListener) o).getClass();
                    return;
                }
            case 13:
                {
                    ((PlaybackAnalyticsListener) o).getClass();
                    return;
                }
            default:
                {
                    ((PlaybackAnalyticsListener) o).getClass();
                    return;
                }
        }
    }

    public static void startActivitySafely(Fragment fragment, Intent intent) {
        // Logs the call, ignores a null intent, reports the intent to BrandSafetyUtils with the
        // tag "bolts", and then starts it from the fragment.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }

    @Override
    public final void a(Activity activity) {
        // Forwards the captured pair and the opened activity to a static helper. The activity must
        // be a MaxDebuggerAdUnitDetailActivity or the cast fails.
        com.applovin.impl.c0.b((com.applovin.impl.z) first, (com.applovin.impl.sdk.j) second,
                (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public final void a(Object o) {
        // Case 7 forwards the captured pair plus the argument to one helper. Every other case
        // passes them to another helper, with the argument cast to WeakReference.
        switch (caseId) {
            case 7:
                com.applovin.impl.r0.k0((com.applovin.impl.s0.a) first, (String) second, (com.applovin.impl.s0) o);
                return;
            default:
                com.applovin.impl.ub.d.d((com.applovin.impl.ub.b) first, second, (WeakReference) o);
                return;
        }
    }

    @Override
    public final void accept(Object o) {
        // Case 25 feeds the parse result into a creative builder and any other case into a linear
        // builder, each together with the captured list.
        switch (caseId) {
            case 25:
                CreativeParser.b((Creative.Builder) first, (List) second, (ParseResult) o);
                return;
            default:
                LinearParser.a((Linear.Builder) first, (List) second, (ParseResult) o);
                return;
        }
    }

    @Override
    public final TrackInfoList c(int rendererIndex, TrackGroup group, int[] formatSupport) {
        // Builds track info for one renderer and track group from the captured selector parameters
        // and string.
        return DefaultTrackSelector.i(rendererIndex, group, (DefaultTrackSelector.Parameters) first, (String) second, formatSupport);
    }

    @Override
    public final Object get() {
        // Case 28 derives its value from the captured throwable and connection. Any other case
        // loads from the string and message, passed in the reverse of their field order.
        switch (caseId) {
            case 28:
                return ApiRequest.a((Throwable) first, (URLConnection) second);
            default:
                return ProtoMessageLoader.load((String) second, (MessageOrBuilder) first);
        }
    }

    @Override
    public final void onBidTokenResult(String token, MolocoAdError.ErrorType type) {
        // Passes the bid token result, with the captured adapter and signal listener, to the
        // adapter's static helper.
        MolocoMediationAdapter.h((MolocoMediationAdapter) first, (MaxSignalCollectionListener) second, token, type);
    }

    @Override
    public final void onSuccess(Object o) {
        // Passes the fetched app set id info, with both captured objects, to a static helper.
        com.my.tracker.obfuscated.e.a((com.my.tracker.obfuscated.e) first, (com.my.tracker.obfuscated.r0) second,
                (AppSetIdInfo) o);
    }

    @Override
    public final void onUserEarnedReward(RewardItem item) {
        // Passes the earned reward, with the captured adapter and string, to the adapter's static
        // helper.
        GoogleAdManagerMediationAdapter.a((GoogleAdManagerMediationAdapter) first, (String) second, item);
    }

}
