/*
 * A single Runnable that bundles many small deferred actions. The constructor stores a case index
 * and a target object, and run() casts the object to the type that case expects and performs that
 * one action. Each caller must pair the index with an object of the matching type, or the cast
 * throws ClassCastException. The cases cover a toast, title gradients, hiding or fading views,
 * scrolling and refreshing lists, launching a coroutine, and forwarding to advertising and
 * tracking SDK classes. Any index not listed falls to the default branch.
 */
package com.ixvonix.lib;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.my.tracker.recsys.OfferRequest;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.activity.ChristmasPromotionStoreActivity;
import com.norsalix.art.activity.CoinBonusActivity;
import com.norsalix.art.activity.DialogStylePromotionActivity;
import com.norsalix.art.activity.HintsStoreActivity;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.AddDiamondFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListLoadCoroutine;
import com.norsalix.art.view.GalleryAdapter;
import com.norsalix.art.view.GalleryRecyclerView;
import com.norsalix.art.view.ItemClickCollectView;
import com.norsalix.art.view.RewardNotifyView;
import com.pubmatic.sdk.crashanalytics.POBCrashAnalytics;
import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker;
import com.smaato.sdk.rewarded.view.RewardedAdDelegate;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$2;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

import io.bidmachine.ads.networks.gam.InternalGAMAd;

public final class DispatchRunnable6 implements Runnable {
    /**
     * Selects the switch branch in run(); values 0 through 28 have their own branch, and every
     * other value, including negatives, uses the default.
     */
    public final int caseIndex;
    /**
     * The receiver of the selected action; it is cast in run(), so its runtime type must match the
     * branch chosen by caseIndex.
     */
    public final Object payload;

    /**
     * The arguments arrive as (object, index), the reverse of the field order, so callers write
     * new DispatchRunnable6(target, 5).
     */
    public DispatchRunnable6(Object obj, int i) {
        this.caseIndex = i;
        this.payload = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.caseIndex;
        Object obj = this.payload;
        switch (i) {
            case 0:
                ((com.my.target.w2) obj).a();
                return;
            case 1:
                com.my.tracker.obfuscated.c.b((com.my.tracker.obfuscated.c) obj);
                return;
            case 2:
                com.my.tracker.obfuscated.w.c((com.my.tracker.obfuscated.w) obj);
                return;
            case 3:
                OfferRequest.c((OfferRequest) obj);
                return;
            case 4:
                Activity activity = (Activity) obj;
                ToastHelper.Companion.makeText(activity, (int) R.string.toast_message_share_fail, 0).show();
                return;
            case 5:
                ChristmasPromotionStoreActivity christmasPromotionStoreActivity = (ChristmasPromotionStoreActivity) obj;
                int i3 = ChristmasPromotionStoreActivity.INITIAL_STATE;
                // checkNotNullParameter throws NullPointerException if the activity is null. The
                // "this$0" label names the captured outer instance.
                Intrinsics.checkNotNullParameter(christmasPromotionStoreActivity, "this$0");
                TextView heightView = christmasPromotionStoreActivity.tvTopTitle;
                if (heightView == null) {
                    // tvTopTitle is a late-initialized view, and reading it before assignment
                    // throws here. The following throw null is never reached; it only ends the
                    // branch for the compiler.
                    Intrinsics.throwUninitializedProperty("tvTopTitle");
                    throw null;
                }
                int height = heightView.getHeight();
                // Builds a vertical gradient from the top of the title to its current height, with
                // colors read from resources. For a 120 px tall title, y=0 gets the start color,
                // y=120 gets the end color, and CLAMP keeps the end color for any pixel past 120.
                Shader linearGradient =
                        new LinearGradient(0.0f, 0.0f, 0.0f, (float) height, new int[]
                                {ContextCompat.getColor(christmasPromotionStoreActivity, (int) R.color.promotion_title_text_color_start)
                                        , ContextCompat.getColor(christmasPromotionStoreActivity, (int) R.color.promotion_title_text_color_end)}, null, Shader.TileMode.CLAMP);
                TextView tvTopTitle = christmasPromotionStoreActivity.tvTopTitle;
                if (tvTopTitle == null) {
                    Intrinsics.throwUninitializedProperty("tvTopTitle");
                    throw null;
                }
                // Setting the shader on the text paint colors the glyphs with the gradient instead
                // of a flat color.
                tvTopTitle.getPaint().setShader(linearGradient);
                TextView invalidatedTitle = christmasPromotionStoreActivity.tvTopTitle;
                if (invalidatedTitle == null) {
                    Intrinsics.throwUninitializedProperty("tvTopTitle");
                    throw null;
                }
                // Changing the paint's shader does not by itself trigger a redraw, so the view is
                // invalidated to show the gradient.
                invalidatedTitle.invalidate();
                return;
            case 6:
                CoinBonusActivity coinBonusActivity = (CoinBonusActivity) obj;
                String str = CoinBonusActivity.TAG;
                Intrinsics.checkNotNullParameter(coinBonusActivity, "this$0");
                // -1 equals Activity.RESULT_OK, so the caller that started this activity for a
                // result receives success before it finishes.
                coinBonusActivity.setResult(-1);
                coinBonusActivity.finish();
                return;
            case 7:
                DialogStylePromotionActivity dialogStylePromotionActivity = (DialogStylePromotionActivity) obj;
                int i4 = DialogStylePromotionActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(dialogStylePromotionActivity, "this$0");
                TextView heightView2 = dialogStylePromotionActivity.tvTopTitle;
                if (heightView2 == null) {
                    Intrinsics.throwUninitializedProperty("tvTopTitle");
                    throw null;
                }
                int height2 = heightView2.getHeight();
                // Uses the same gradient steps as case 5, but with this dialog's own start and end
                // colors.
                Shader linearGradient2 =
                        new LinearGradient(0.0f, 0.0f, 0.0f, (float) height2, new int[]
                                {ContextCompat.getColor(dialogStylePromotionActivity, (int) R.color.dialog_promotion_title_start)
                                        , ContextCompat.getColor(dialogStylePromotionActivity, (int) R.color.dialog_promotion_title_end)}, null, Shader.TileMode.CLAMP);
                TextView tvTopTitle2 = dialogStylePromotionActivity.tvTopTitle;
                if (tvTopTitle2 == null) {
                    Intrinsics.throwUninitializedProperty("tvTopTitle");
                    throw null;
                }
                tvTopTitle2.getPaint().setShader(linearGradient2);
                TextView invalidatedTitle2 = dialogStylePromotionActivity.tvTopTitle;
                if (invalidatedTitle2 == null) {
                    Intrinsics.throwUninitializedProperty("tvTopTitle");
                    throw null;
                }
                invalidatedTitle2.invalidate();
                return;
            case 8:
                ((GalleryRecyclerView) obj).setDefaultPosition(2);
                return;
            case 9:
                HintsStoreActivity hintsStoreActivity = (HintsStoreActivity) obj;
                Intrinsics.checkNotNullParameter(hintsStoreActivity, "this$0");
                RewardNotifyView rewardNotifyView = hintsStoreActivity.rewardNotifyView;
                if (rewardNotifyView == null) {
                    Intrinsics.throwUninitializedProperty("rewardNotifyView");
                    throw null;
                }
                // A zero width means the view has no laid-out size, so it is hidden at once with
                // GONE instead of fading.
                if (rewardNotifyView.getWidth() == 0) {
                    RewardNotifyView hiddenView = hintsStoreActivity.rewardNotifyView;
                    if (hiddenView == null) {
                        Intrinsics.throwUninitializedProperty("rewardNotifyView");
                        throw null;
                    }
                    hiddenView.setVisibility(View.GONE);
                    return;
                }
                RewardNotifyView fadingView = hintsStoreActivity.rewardNotifyView;
                if (fadingView == null) {
                    Intrinsics.throwUninitializedProperty("rewardNotifyView");
                    throw null;
                }
                // Fades alpha from its current value to 0 over 500 ms, at a linear rate and
                // without repeating. The view stays VISIBLE and only becomes transparent.
                ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(fadingView, PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f));
                ofPropertyValuesHolder.setRepeatCount(0);
                ofPropertyValuesHolder.setDuration(500L);
                ofPropertyValuesHolder.setInterpolator(new LinearInterpolator());
                ofPropertyValuesHolder.start();
                return;
            case 10:
                ModuleDetailActivity moduleDetailActivity = (ModuleDetailActivity) obj;
                Intrinsics.checkNotNullParameter(moduleDetailActivity, "this$0");
                // The field is typed as ItemClickCollectView but is also assigned to a
                // LottieAnimationView below, so the view type extends LottieAnimationView.
                ItemClickCollectView collectAnimation = moduleDetailActivity.collectAnimation;
                if (collectAnimation == null) {
                    Intrinsics.throwUninitializedProperty("collectAnimation");
                    throw null;
                }
                // The collect animation is hidden first, then its animation is cancelled.
                collectAnimation.setVisibility(View.GONE);
                LottieAnimationView collectAnimationView = moduleDetailActivity.collectAnimation;
                if (collectAnimationView == null) {
                    Intrinsics.throwUninitializedProperty("collectAnimation");
                    throw null;
                }
                collectAnimationView.cancelAnimation();
                return;
            case 11:
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) obj;
                Intrinsics.checkNotNullParameter(themeDetailActivity, "this$0");
                RecyclerView rvTaskList = themeDetailActivity.rvTaskList;
                if (rvTaskList == null) {
                    Intrinsics.throwUninitializedProperty("rvTaskList");
                    throw null;
                }
                // Scrolls the task list back to its first item with animation rather than jumping.
                rvTaskList.smoothScrollToPosition(0);
                return;
            case 12:
                PaintingTaskListFragment paintingTaskListFragment = (PaintingTaskListFragment) obj;
                String str2 = PaintingTaskListFragment.TAG;
                Intrinsics.checkNotNullParameter(paintingTaskListFragment, "this$0");
                // Starts the list-loading coroutine in the fragment's lifecycle scope. That scope
                // cancels the work when the fragment's lifecycle is destroyed, and
                // CoroutineStart.DEFAULT schedules it right away.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(paintingTaskListFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaintingTaskListLoadCoroutine(paintingTaskListFragment, null));
                return;
            case 13:
                AddDiamondFragment addDiamondFragment = (AddDiamondFragment) obj;
                String str3 = AddDiamondFragment.TAG;
                Intrinsics.checkNotNullParameter(addDiamondFragment, "this$0");
                View view = addDiamondFragment.tvAddingDiamondView;
                // A missing view is not skipped: the else branch throws the uninitialized-property
                // error.
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedProperty("tvAddingDiamondView");
                    throw null;
                }
            case 14:
                AnimatorHolder animatorHolder = (AnimatorHolder) obj;
                Intrinsics.checkNotNullParameter(animatorHolder, "this$0");
                // If stopped is already set when this runs, the animator is not restarted. This
                // lets a stop issued while the runnable was pending win over the restart.
                if (!animatorHolder.stopped) {
                    ValueAnimator animator = animatorHolder.animator;
                    if (animator == null) {
                        Intrinsics.throwUninitializedProperty("animator");
                        throw null;
                    }
                    animator.start();
                    return;
                }
                return;
            case 15:
                GalleryAdapter.GalleryHolder galleryHolder = (GalleryAdapter.GalleryHolder) obj;
                Intrinsics.checkNotNullParameter(galleryHolder, "this$0");
                galleryHolder.update();
                return;
            case 16:
                RecyclerView recyclerView = (RecyclerView) obj;
                // "$parent" marks the value as a captured local rather than an outer instance, but
                // the null check behaves the same.
                Intrinsics.checkNotNullParameter(recyclerView, "$parent");
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // With no adapter attached there is nothing to refresh, so the case returns
                // quietly. Otherwise notifyDataSetChanged makes the list rebind every visible
                // item.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 17:
                // Cases 17 through 28 and the default only cast the payload and pass it to a
                // static method of the matching library class. All behavior lives in those
                // methods.
                POBCrashAnalytics.POBCrashReporterListenerImpl.c((POBCrashAnalytics.POBCrashReporterListenerImpl) obj);
                return;
            case 18:
                VersionBasedDnsResourceCache.c((VersionBasedDnsResourceCache) obj);
                return;
            case 19:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) obj);
                return;
            case 20:
                // The payload here is a plain View rather than an instance of the class whose
                // method is called.
                OMVideoViewabilityTracker.a((View) obj);
                return;
            case 21:
                RewardedAdDelegate.l((RewardedAdDelegate) obj);
                return;
            case 22:
                ((VastVideoPlayer) obj).onCloseClicked();
                return;
            case 23:
                // The payload is cast to VungleThreadPoolExecutor, not AnalyticsClient, even
                // though the static method belongs to AnalyticsClient.
                AnalyticsClient.c((VungleThreadPoolExecutor) obj);
                return;
            case 24:
                BannerAd$adPlayCallback$1.f((BannerAd) obj);
                return;
            case 25:
                BaseFullscreenAd$play$2.d((BaseFullscreenAd) obj);
                return;
            case 26:
                BannerAdImpl$adPlayCallback$1.a((BannerAdImpl) obj);
                return;
            case 27:
                VungleInitializer.b((VungleInitializer) obj);
                return;
            case 28:
                MRAIDPresenter.a((MRAIDPresenter) obj);
                return;
            // Every unmatched index lands here, so a wrong index with another payload type fails
            // with ClassCastException on this cast.
            default:
                InternalGAMAd.c((InternalGAMAd) obj);
                return;
        }
    }
}
