/*
 * Routes many unrelated callbacks, from media playback, ad SDKs, Firebase and pull-to-refresh
 * widgets, through one class that stores a target object and an int kind. Each interface method
 * casts target to the type that callback needs and acts on it, so an instance only works through
 * the interface that matches its target, and a mismatched call fails with ClassCastException.
 * Where several callers share one method, such as e, onSuccess, invoke and the two a overloads,
 * kind picks the branch, and any unlisted kind falls into the default branch. The two final fields
 * are the only state.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.arch.core.util.Function;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.media.K0;
import com.maticoo.sdk.utils.device.DeviceUtil;
import com.renlarix.sdk.AdController;
import com.renlarix.sdk.AdLifecycleEvent;
import com.renlarix.sdk.AdLifecycleEventListener;
import com.renlarix.sdk.ExtendedAdType;
import com.renlarix.sdk.omid.viewtree.ViewTreeInspector;
import com.renlarix.sdk.vast.VastAdRenderer;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativeBannerAd;
import com.norsalix.art.activity.DailyDetailActivity;
import com.norsalix.art.activity.DeveloperActivity;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.ModuleEventDetailActivity;
import com.norsalix.art.activity.ModuleThemeActivity;
import com.norsalix.art.activity.fragment.ModuleThemeFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.TaskListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

public final class EventRouter implements ListenerSet.Event, ProgressiveMediaExtractor.Factory, com.applovin.impl.ub.a,
        Function, hh4.a, va2.b, va2.a, rp0.a, OnSuccessListener, DeviceUtil.OnGetASIDListener, AdLifecycleEventListener,
        ViewTreeInspector.ObstructionsChangeListener, com.my.target.v.a, com.my.target.z0.a, com.my.target.l.b,
        com.my.target.s4.b, com.my.target.w7.a, SwipeRefreshLayout.OnRefreshListener, OnAdInspectorClosedListener, oy2,
        my2, OnUserEarnedRewardListener {
    /**
     * Branch selector: 20, 22, 23, 24 and 26 in e(), 9 in onSuccess, 6 in invoke, 14 in a() and 16
     * in a(section, adData); every other value takes that method's default branch.
     */
    public final int kind;
    /**
     * Object each callback acts on; its runtime type must match the cast in whichever method is
     * called.
     */
    public final Object target;

    public EventRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(SmartRefreshLayout smartRefreshLayout) {
        final LibraryTaskFragment fragment = (LibraryTaskFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "it");
        // A fragment that is not attached to an activity has none, so the refresh request is
        // dropped without any error.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // The view model is only checked for having been set; the load itself goes through the
            // shared controller that ControllerHolder creates lazily, with the flags true and
            // false.
            if (fragment.libraryTaskListViewModel != null) {
                ((TaskListController) ControllerHolder.lazyInstance.getValue()).load(activity, true, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("libraryTaskListViewModel");
                throw null;
            }
        }
    }

    @Override
    public final ProgressiveMediaExtractor b(PlayerId playerId) {
        // Each call wraps the same target factory in a new BundledExtractorsAdapter, so every
        // caller gets its own extractor instance.
        ExtractorsFactory extractorsFactory = (ExtractorsFactory) this.target;
        return new BundledExtractorsAdapter(extractorsFactory);
    }

    @Override
    public final void d(Object obj, af1 flags) {
        // The listener argument must be a pb3.c; it receives the target's f field and the flags
        // wrapped in a new pb3.b.
        y61 player = (y61) this.target;
        ((pb3.c) obj).onEvents(player.f, new pb3.b(flags));
    }

    @Override
    public final void e() {
        // Kinds 20, 22, 24 and 26 set the screen's isManualRefresh flag before reloading, and 23
        // reloads without setting it; these five log NoData_Refresh_onCreate only after the reload
        // call returns, while any other kind treats the target as a TaskListFragment and logs
        // nothing.
        switch (this.kind) {
            case 20:
                DailyDetailActivity dailyDetailActivity = (DailyDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(dailyDetailActivity, "this$0");
                dailyDetailActivity.isManualRefresh = true;
                DailyDetailViewModel dailyDetailViewModel = dailyDetailActivity.model;
                // A model that was never assigned throws UninitializedPropertyAccessException, so
                // neither the reload nor the log entry happens.
                if (dailyDetailViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                dailyDetailViewModel.reload();
                Analytics.logger.log(Analytics.tracker, "NoData_Refresh_onCreate");
                return;
            case 22:
                ModuleDetailActivity moduleDetailActivity = (ModuleDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(moduleDetailActivity, "this$0");
                moduleDetailActivity.isManualRefresh = true;
                moduleDetailActivity.loadData();
                Analytics.logger.log(Analytics.tracker, "NoData_Refresh_onCreate");
                return;
            case 23:
                ModuleEventDetailActivity moduleEventDetailActivity = (ModuleEventDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(moduleEventDetailActivity, "this$0");
                ModuleEventDetailViewModel moduleEventDetailViewModel = moduleEventDetailActivity.model;
                if (moduleEventDetailViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                moduleEventDetailViewModel.reload();
                Analytics.logger.log(Analytics.tracker, "NoData_Refresh_onCreate");
                return;
            case 24:
                ModuleThemeActivity moduleThemeActivity = (ModuleThemeActivity) this.target;
                Intrinsics.checkNotNullParameter(moduleThemeActivity, "this$0");
                moduleThemeActivity.isManualRefresh = true;
                ModuleThemeViewModel moduleThemeViewModel = moduleThemeActivity.model;
                if (moduleThemeViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                // Both ModuleThemeViewModel callers, here and in kind 26, pass false.
                moduleThemeViewModel.reload(false);
                Analytics.logger.log(Analytics.tracker, "NoData_Refresh_onCreate");
                return;
            case 26:
                ModuleThemeFragment moduleThemeFragment = (ModuleThemeFragment) this.target;
                Intrinsics.checkNotNullParameter(moduleThemeFragment, "this$0");
                moduleThemeFragment.isManualRefresh = true;
                ModuleThemeViewModel fragmentViewModel = moduleThemeFragment.model;
                if (fragmentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                fragmentViewModel.reload(false);
                Analytics.logger.log(Analytics.tracker, "NoData_Refresh_onCreate");
                return;
            default:
                TaskListFragment taskListFragment = (TaskListFragment) this.target;
                Intrinsics.checkNotNullParameter(taskListFragment, "this$0");
                // The fragment is told first, then the repository's default loader is forced to
                // refresh with true.
                taskListFragment.onRefreshStarted();
                PaintingTaskRepository.INSTANCE.getDefaultLoader().refresh(true);
                return;
        }
    }

    @Override
    public final void f(vg3 provider) {
        // The target is registered with the object the provider yields before the log line is
        // written, so the log appears only if get() and the registration both return normally.
        qd0 subscriber = (qd0) this.target;
        ((ee1) provider.get()).a(subscriber);
        m7.g.o("Registering RemoteConfig Rollouts subscriber", null);
    }

    @Override
    public final void g(op3 refreshLayout) {
        PaintingTaskListFragment paintingTaskListFragment = (PaintingTaskListFragment) this.target;
        Intrinsics.checkNotNullParameter(paintingTaskListFragment, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        // Only a finished load ends the refresh: SUCCESS calls l(true), ERROR calls l(false), and
        // any other state leaves the layout as it is. The layout passed in must be a
        // SmartRefreshLayout.
        if (paintingTaskListFragment.loadState == LoadState.SUCCESS || paintingTaskListFragment.loadState == LoadState.ERROR) {
            ((SmartRefreshLayout) refreshLayout).l(paintingTaskListFragment.loadState == LoadState.SUCCESS);
        }
    }

    @Override
    public final void onAdInspectorClosed(AdInspectorError adInspectorError) {
        DeveloperActivity developerActivity = (DeveloperActivity) this.target;
        Intrinsics.checkNotNullParameter(developerActivity, "this$0");
        // A null error gets no toast; otherwise the toast text joins code and message with a
        // space, for example code 1 and message "x" give "1 x".
        if (adInspectorError != null) {
            ToastHelper.Companion.makeText(developerActivity, adInspectorError.getCode() + " " + adInspectorError.getMessage(), 0, 0).show();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 9:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                dq4 topicsSubscriber = (dq4) obj;
                // The setting is read under the lock of field f after calling its a(): a non-null
                // Boolean c decides, and when c is null the result of a_4.j() is used instead.
                FirebaseMessaging.a autoInit = firebaseMessaging.f;
                boolean autoInitEnabled;
                synchronized (autoInit) {
                    autoInit.a();
                    Boolean enabledFlag = autoInit.c;
                    autoInitEnabled = enabledFlag != null ? enabledFlag.booleanValue() : firebaseMessaging.a_4.j();
                }
                // The subscriber's g flag is read under the subscriber's own lock, and f(0L) runs
                // only while g is false. If the setting is false or h.a() returns null, nothing
                // happens.
                if (autoInitEnabled && topicsSubscriber.h.a() != null) {
                    boolean syncScheduled;
                    synchronized (topicsSubscriber) {
                        syncScheduled = topicsSubscriber.g;
                    }
                    if (!syncScheduled) {
                        topicsSubscriber.f(0L);
                    }
                }
                return;
            default:
                // Any other kind passes the result unchanged to the Function1 target through K0.a.
                K0.a((Function1) this.target, obj);
                return;
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        RewardedAdManager.RewardCallback callback = (RewardedAdManager.RewardCallback) this.target;
        // The reward item must be non-null, but a null callback is allowed and simply drops the
        // reward; otherwise amount and type are passed on, for example 10 and "coins".
        Intrinsics.checkNotNullParameter(rewardItem, "it");
        if (callback != null) {
            callback.onRewarded(rewardItem.getAmount(), rewardItem.getType());
        }
    }

    @Override
    public final void invoke(Object obj) {
        // ListenerSet calls this once per listener. Kind 6 passes the target's i.d to each
        // listener's onTracksChanged, and any other kind passes the target itself to onMetadata as
        // Metadata.
        switch (this.kind) {
            case 6:
                mb3 playbackInfo = (mb3) this.target;
                pb3.c listener = (pb3.c) obj;
                listener.onTracksChanged(playbackInfo.i.d);
                return;
            default:
                ((pb3.c) obj).onMetadata((Metadata) this.target);
                return;
        }
    }

    @Override
    public final Object a_5() {
        return com.applovin.impl.adview.a.u((com.applovin.impl.adview.a) this.target);
    }

    @Override
    public final void a() {
        // Kind 14 calls b() on a b7 target; any other kind calls h() on a w2 target.
        switch (this.kind) {
            case 14:
                ((com.my.target.b7) this.target).b();
                return;
            default:
                ((com.my.target.w2) this.target).h();
                return;
        }
    }

    @Override
    public final void a(com.my.target.q section, com.my.target.m adData) {
        // Kind 16 goes to NativeAd.a and any other kind to NativeBannerAd.a; both need section to
        // be a v6 or the cast throws.
        switch (this.kind) {
            case 16:
                NativeAd.a((NativeAd) this.target, (com.my.target.v6) section, adData);
                return;
            default:
                NativeBannerAd.a((NativeBannerAd) this.target, (com.my.target.v6) section, adData);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        return AppLovinNativeAdImpl.c((AppLovinNativeAdImpl) this.target, (com.applovin.impl.tl) obj);
    }

    @Override
    public final void b() {
        ((com.my.target.s4) this.target).b();
    }

    @Override
    public final void c() {
        ((com.my.target.n4) this.target).h();
    }

    @Override
    public final Object execute() {
        return ((k20) this.target).n();
    }

    /**
     * Passed on unchanged, so anything the controller throws reaches this method's caller.
     */
    @Override
    public final void onAdLifecycleEvent(AdLifecycleEvent adLifecycleEvent, ExtendedAdType extendedAdType, Map map) throws Throwable {
        ((AdController) this.target).onAdLifecycleEvent(adLifecycleEvent, extendedAdType, map);
    }

    @Override
    public final void onChanged(List list) {
        VastAdRenderer.f((VastAdRenderer) this.target, list);
    }

    @Override
    public final void onGetASID(String str, int i) {
        DeviceUtil.a((DeviceUtil.OnInitDeviceListener) this.target, str, i);
    }
}
