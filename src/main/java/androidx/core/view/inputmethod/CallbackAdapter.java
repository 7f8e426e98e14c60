/*
 * Routes many unrelated platform, library and app callbacks through one adapter type that stores a
 * target object and a case number. Each callback method casts the stored delegate to the type that
 * method expects and forwards the event to it, sometimes first checking state or building
 * arguments. Where several callbacks share one interface method (accept, onRefresh, invoke,
 * onSuccess and both a overloads), caseId picks the branch, and any number without its own case
 * falls to the default branch. Methods without a switch ignore caseId, so only the delegate type
 * must match for them.
 */
package androidx.core.view.inputmethod;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.ClipData;
import android.content.Context;
import android.graphics.ColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.paging.PagedListAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.drm.e;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AppFeatureFlags;
import com.ixvonix.lib.AchieveAdapter;
import com.ixvonix.lib.DensityUtils;
import com.ixvonix.lib.HashUtils;
import com.ixvonix.lib.Status;
import com.ixvonix.lib.PaintingTaskRepository;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.DailyListFragment;
import com.ixvonix.lib.TaskUnlockRecorder;
import com.ixvonix.lib.ToastHelper;
import com.ixvonix.lib.ViewUtils;
import com.ixvonix.lib.as0;
import com.ixvonix.lib.ax4;
import com.ixvonix.lib.bj2;
import com.ixvonix.lib.d05;
import com.ixvonix.lib.dt;
import com.ixvonix.lib.dy4;
import com.ixvonix.lib.e7;
import com.ixvonix.lib.el2;
import com.ixvonix.lib.et;
import com.ixvonix.lib.hh4;
import com.ixvonix.lib.ItemClickListener;
import com.ixvonix.lib.kc2;
import com.ixvonix.lib.la0;
import com.ixvonix.lib.ld0;
import com.ixvonix.lib.lu0;
import com.ixvonix.lib.m7;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixvonix.lib.nd0;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ixvonix.lib.pb3;
import com.ixvonix.lib.qh1;
import io.reactivex.CompletableEmitter;
import com.ixvonix.lib.rp0;
import com.ixvonix.lib.v74;
import com.ixvonix.lib.va2;
import com.ixvonix.lib.vg3;
import com.ixvonix.lib.vq;
import com.ixvonix.lib.wi2;
import com.ixvonix.lib.BaseQuickAdapter;
import io.reactivex.CompletableOnSubscribe;
import com.ixvonix.lib.y61;
import com.ixvonix.lib.ze1;
import com.renlarix.sdk.RenlaRixBannerAd;
import com.renlarix.sdk.internal.AdRefresher;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.g4;
import com.my.target.instreamads.InstreamAd;
import com.my.target.l;
import com.my.target.m;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.o2;
import com.my.target.q;
import com.my.target.u2;
import com.my.target.v6;
import com.my.target.x5;
import com.my.target.z0;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.fragment.GetBadgeRewardDialog;
import com.norsalix.art.activity.fragment.TaskListFragment;
import com.norsalix.art.model.ItemDailyAchieveInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

/**
 * The caller must pair each delegate with the interface method that will be called and, for
 * switched methods, the matching caseId, because every cast is unchecked until the callback runs
 * and a mismatch fails there with ClassCastException.
 */
public final class CallbackAdapter implements InputConnectionCompat.OnCommitContentListener, ListenerSet.Event, Consumer, hh4.a, va2.a, la0, vq.d, bj2.f, d05.b.a, et, rp0.a, Continuation, OnSuccessListener, AdRefresher.Listener, l.b, o2.b, z0.a, NestedScrollView.OnScrollChangeListener, CompletableOnSubscribe, OnRefreshListener, SwipeRefreshLayout.OnRefreshListener, ItemClickListener, v74 {
    /**
     * Read only by the switching methods; for example, 13 selects the messaging branch of
     * onSuccess and 26 the daily-list branch of onRefresh().
     */
    public final int caseId;
    public final Object delegate;

    public CallbackAdapter(Object delegate, int caseId) {
        this.caseId = caseId;
        this.delegate = delegate;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AddWidgetActivity addWidgetActivity = (AddWidgetActivity) this.delegate;
        Intrinsics.checkNotNullParameter(addWidgetActivity, "this$0");
        Intrinsics.checkNotNullParameter(nestedScrollView, "v");
        // Remaining scroll distance is the content height minus the viewport height minus scrollY;
        // with 3000, 1000 and 1700 it is 300 px, which at density 2 meets the 150 dp (300 px)
        // threshold. widgetOpened keeps the event from being logged more than once per activity.
        if (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight() - scrollY <= ViewUtils.roundToInt(DensityUtils.dpToPx(150.0f)) && !addWidgetActivity.widgetOpened) {
            Analytics.Companion.logEvent(Analytics.companion, "AddWidget_Reward_Show");
            addWidgetActivity.widgetOpened = true;
        }
    }

    @Override
    public final void subscribe(CompletableEmitter callback) {
        // Collects the id of every task in the adapter's current list and records each as unlocked
        // with the "diamond" source, then signals completion to the Completable.
        ModuleDetailActivity moduleDetailActivity = (ModuleDetailActivity) this.delegate;
        Intrinsics.checkNotNullParameter(moduleDetailActivity, "this$0");
        ArrayList arrayList = new ArrayList<>();
        PagedListAdapter pagedListAdapter = moduleDetailActivity.paintingTaskAdapter;
        if (pagedListAdapter == null) {
            // This call throws, so the explicit throw null after it only ends the branch for the
            // compiler.
            Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
            throw null;
        }
        AbstractCollection currentList = pagedListAdapter.getCurrentList();
        // A null list or null iterator leaves arrayList empty, so no unlock is recorded but the
        // emitter still completes.
        if (currentList != null) {
            Iterator iterator = currentList.iterator();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    arrayList.add(((PaintingTaskBrief) iterator.next()).getId());
                }
            }
        }
        if (moduleDetailActivity.unlockTaskViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
            throw null;
        }
        for (Object taskId : arrayList) TaskUnlockRecorder.recordUnlock((String) taskId, "diamond");
        callback.onComplete();
    }

    @Override
    public final void c(dt handler) {
        e7 proxy = (e7) this.delegate;
        // Holding the proxy's lock keeps the check of proxy.b and the add to proxy.c as one step
        // with respect to other code that also synchronizes on the proxy.
        synchronized (proxy) {
            // The handler is added to proxy.c only while proxy.b is an lu0, but it is passed to
            // proxy.b.c in every case.
            if (proxy.b instanceof lu0) {
                proxy.c.add(handler);
            }
            proxy.b.c(handler);
        }
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        View view = (View) this.delegate;
        // On API 25 and later, flag bit 1 asks for read permission on the content URI, which must
        // be granted before the receiver reads it; if the request throws, the content is rejected
        // with false.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.unwrap();
            // The caller's bundle is copied rather than changed, so adding the InputContentInfo
            // extra does not alter the bundle the input method passed in.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clipData = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));
        // Source value 2 marks the content as coming from an input method.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(inputContentInfoCompat.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns whatever part of the payload was not consumed, so null
        // means the view took everything and the commit counts as handled.
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            return true;
        }
        return false;
    }

    @Override
    public final Object execute() {
        ((ax4) this.delegate).i.a();
        return null;
    }

    @Override
    public final void f(vg3 provider) {
        m7.g.o("Crashlytics native component now available.", null);
        ((nd0) this.delegate).b.set((ld0) provider.get());
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        PaintingTaskListFragment statusPage = (PaintingTaskListFragment) this.delegate;
        Intrinsics.checkNotNullParameter(statusPage, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        Status loadStatus = statusPage.loadStatus;
        Status success = Status.SUCCESS;
        // The refresh indicator is closed only once loading has settled; while the status is
        // neither SUCCESS nor ERROR it keeps spinning, and finishRefresh gets true for success and
        // false for error.
        if (loadStatus == success || loadStatus == Status.ERROR) {
            boolean succeeded = loadStatus == success;
            ((SmartRefreshLayout) refreshLayout).finishRefresh(succeeded);
        }
    }

    @Override
    public final Object getValue() {
        ColorFilter colorFilter = (ColorFilter) this.delegate;
        Intrinsics.checkNotNullParameter(colorFilter, "$colorFilter");
        return colorFilter;
    }

    @Override
    public final int getScore(Object obj) {
        qh1 format = (qh1) this.delegate;
        wi2 codecInfo = (wi2) obj;
        // Scores 1 only when codecInfo.b equals format.n or the value of bj2.b(format), and
        // codecInfo.c(format, false) also returns true; every other codec scores 0.
        if (codecInfo.b.equals(format.n) || codecInfo.b.equals(bj2.b(format))) {
            if (codecInfo.c(format, false)) {
                return 1;
            }
            return 0;
        }
        return 0;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AchieveAdapter guideDialog = (AchieveAdapter) this.delegate;
        Intrinsics.checkNotNullParameter(guideDialog, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        // position indexes guideDialog.data directly, so it must lie within that list's bounds.
        ItemDailyAchieveInfo itemDailyAchieveInfo = guideDialog.data.get(position);
        Bundle bundle = HashUtils.bundleOf("button", "Badge");
        Analytics.Companion.logEventWithParams(bundle, "Daily_Calendar_GuideDialog_onClick");
        // Three outcomes: below the badge's total a tip toast is shown; at or above it, an
        // already-finished badge gives an "already got" toast, and otherwise a reward dialog is
        // opened.
        if (guideDialog.finishCount >= itemDailyAchieveInfo.getTotal()) {
            if (itemDailyAchieveInfo.getFinished()) {
                Context context = guideDialog.getContext();
                String string = guideDialog.getContext().getString(R.string.toast_already_get_daily_achieve_badge);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026_get_daily_achieve_badge)");
                ToastHelper.Companion.makeToast(context, string, 1, 0).show();
            } else {
                FragmentManager fragmentManager = guideDialog.fragmentManager;
                // Without a fragment manager the unclaimed badge case does nothing visible.
                if (fragmentManager != null) {
                    String title = itemDailyAchieveInfo.getTitle();
                    int badgeResId = itemDailyAchieveInfo.getBadgeResId();
                    Intrinsics.checkNotNullParameter(title, "badgeName");
                    GetBadgeRewardDialog rewardDialog = new GetBadgeRewardDialog();
                    Bundle arguments = new Bundle();
                    arguments.putString("badgeName", title);
                    arguments.putInt("badgeIconResId", badgeResId);
                    rewardDialog.setArguments(arguments);
                    // Made non-cancelable so the dialog can only be closed through its own
                    // controls.
                    rewardDialog.setCancelable(false);
                    rewardDialog.show(fragmentManager, "GetBadgeRewardDialog");
                }
            }
        } else {
            Context context2 = guideDialog.getContext();
            String string2 = guideDialog.getContext().getString(R.string.toast_get_daily_achieve_badge_tip);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri\u2026_daily_achieve_badge_tip)");
            ToastHelper.Companion.makeToast(context2, string2, 1, 0).show();
        }
    }

    public final void i(Display display) {
        d05 releaseHelper = (d05) this.delegate;
        if (display != null) {
            // Second value is 80% of the frame duration in nanoseconds.
            releaseHelper.l = (releaseHelper.k = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            kc2.f("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // With no display both fields are set to the same constant, replacing any values from
            // an earlier display.
            releaseHelper.k = -9223372036854775807L;
            releaseHelper.l = -9223372036854775807L;
        }
    }

    @Override
    public final Object then(Task task) throws Exception {
        // The incoming task is ignored; the result is whatever Task the stored Callable produces,
        // and any exception it throws propagates to the caller.
        return (Task) ((Callable) this.delegate).call();
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        ze1 streamMetadata = (ze1) this.delegate;
        // timeUs is multiplied by streamMetadata.e and divided by one million, so 2500000 with e
        // of 44100 gives 110250, which is then passed to dy4.j with bounds 0 and j - 1.
        return dy4.j((timeUs * streamMetadata.e) / 1000000L, 0L, streamMetadata.j - 1L);
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 2:
                // caseId 2 forwards the cues to the extractor; any other caseId treats the
                // argument as an e.a and hands it the stored Exception.
                SubtitleExtractor.e((SubtitleExtractor) this.delegate, (CuesWithTiming) obj);
                return;
            default:
                ((e.a) obj).e((Exception) this.delegate);
                return;
        }
    }

    @Override
    public final void onRefresh() {
        switch (this.caseId) {
            case 26:
                DailyListFragment moduleListFragment = (DailyListFragment) this.delegate;
                Intrinsics.checkNotNullParameter(moduleListFragment, "this$0");
                // The flag is set before the reload is requested, so code reading refreshRequested
                // after this call sees true.
                moduleListFragment.refreshRequested = true;
                // The view model is only checked here; when it is uninitialized this throws before
                // any refresh or logging happens.
                if (moduleListFragment.dailyListViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dailyListViewModel");
                    throw null;
                }
                PaintingTaskRepository.Companion.getClass();
                ((PaintingTaskRepository.Companion) null).refreshTasks(DailyListFragment.DAILY_MODULE_KEY);
                Analytics.Companion.logEvent(Analytics.companion, "NoData_Refresh_onCreate");
                return;
            default:
                TaskListFragment taskListFragment = (TaskListFragment) this.delegate;
                Intrinsics.checkNotNullParameter(taskListFragment, "this$0");
                // Local tasks are reloaded first, then the repository is asked to refresh the
                // fragment's current module key, and both branches log the same event.
                taskListFragment.reloadTasks();
                PaintingTaskRepository.Companion companion = PaintingTaskRepository.Companion;
                String currentId = taskListFragment.model.moduleKey;
                companion.getClass();
                ((PaintingTaskRepository.Companion) null).refreshTasks(currentId);
                Analytics.Companion.logEvent(Analytics.companion, "NoData_Refresh_onCreate");
                return;
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.caseId) {
            // caseId 1 passes the stored EventTime to AnalyticsListener.v, 4 sends player.O as the
            // new available commands, and the default sends the stored as0 as device info.
            case 1:
                ((AnalyticsListener) obj).v((AnalyticsListener.EventTime) this.delegate);
                return;
            case 4:
                y61 player = (y61) this.delegate;
                ((pb3.c) obj).onAvailableCommandsChanged(player.O);
                return;
            default:
                ((pb3.c) obj).onDeviceInfoChanged((as0) this.delegate);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.caseId) {
            case 13:
                CloudMessage cloudMessage = (CloudMessage) obj;
                ((FirebaseMessaging) this.delegate).getClass();
                // A null message ends the callback without any further request.
                if (cloudMessage != null) {
                    el2.b(cloudMessage.getIntent());
                    ((FirebaseMessaging) this.delegate).d.c.getProxiedNotificationData().addOnSuccessListener(((FirebaseMessaging) this.delegate).g, new CallbackAdapter(this.delegate, 13));
                    return;
                }
                return;
            default:
                // The default branch passes the task result unchanged to the stored Kotlin
                // function.
                Function1 function = (Function1) this.delegate;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
        }
    }

    @Override
    public final void a(q result, m adSection) {
        // Each case casts the result to the subtype its ad format expects: g4 for interstitial
        // (15), u2 for instream (16), v6 for native (17) and native banner (default).
        switch (this.caseId) {
            case 15:
                ((BaseInterstitialAd) this.delegate).handleResult((g4) result, adSection);
                return;
            case 16:
                InstreamAd.a((InstreamAd) this.delegate, (u2) result, adSection);
                return;
            case 17:
                NativeAd.a((NativeAd) this.delegate, (v6) result, adSection);
                return;
            default:
                NativeBannerAd.a((NativeBannerAd) this.delegate, (v6) result, adSection);
                return;
        }
    }

    @Override
    public final void a(boolean z) {
        // caseId 19 forwards the flag to o2.a, and any other value forwards it to y6.c.
        switch (this.caseId) {
            case 19:
                ((o2) this.delegate).a(z);
                return;
            default:
                ((com.my.target.y6) this.delegate).c(z);
                return;
        }
    }

    @Override
    public final void c() {
        ((x5.e) this.delegate).a();
    }

    @Override
    public final void onAdRefresh() {
        // Each refresher tick is passed to the banner's static helper with this banner as the
        // argument.
        RenlaRixBannerAd.b((RenlaRixBannerAd) this.delegate);
    }
}
