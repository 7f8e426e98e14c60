/*
 * Packs many small deferred actions into one Runnable class. The constructor stores a case number
 * and an argument object, and run casts the argument to the type that case expects and performs
 * one action on it. The cases cover ad renderer and tracker callbacks, a toast built from the
 * application context, app startup work on the IO dispatcher, and view updates on several
 * activities and fragments. A case number paired with an argument of another type fails with
 * ClassCastException only when run executes. Cases reading view fields that are still null throw
 * the uninitialized-property exception naming the field.
 */
package com.ixvonix.lib;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.renlarix.sdk.AdRendererContainer;
import com.renlarix.sdk.internal.IntervalTaskRunner;
import com.renlarix.sdk.mraid.MraidAdRendererContainer;
import com.renlarix.sdk.omid.viewtree.ViewTreeInspector;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.AppStartupCoroutine;
import com.norsalix.art.activity.CoinBonusActivity;
import com.norsalix.art.activity.FeedbackActivity;
import com.norsalix.art.activity.HalloweenPromotionActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.HighlightImageFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.view.ItemClickCollectView;
import com.norsalix.art.view.LibraryDoubleHintsView;
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.unity3d.services.banners.BannerView;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$2;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

public final class SwitchRunnable implements Runnable {
    /**
     * Chooses the branch in run. Values 0 to 28 have their own cases, and any other value falls to
     * the default MRAIDPresenter call.
     */
    public final int caseId;
    /**
     * Untyped payload whose real type is set by caseId. The casts in run are not checked until run
     * executes.
     */
    public final Object arg;

    public SwitchRunnable(Object obj, int i) {
        this.caseId = i;
        this.arg = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            // Cases 0 to 3 and 5 to 8 only forward the argument to a method of an ad or tracker
            // component.
            case 0:
                AdRendererContainer.a((AdRendererContainer) this.arg);
                return;
            case 1:
                IntervalTaskRunner.a((IntervalTaskRunner) this.arg);
                return;
            case 2:
                MraidAdRendererContainer.d((MraidAdRendererContainer) this.arg);
                return;
            case 3:
                ViewTreeInspector.a((ViewTreeInspector) this.arg);
                return;
            case 4: {
                // Case 4 shows the message as a toast, but only if an application context has been
                // stored in ContextHolder.
                String message = (String) this.arg;
                Intrinsics.checkNotNullParameter(message, "$message");
                Object lock = ContextHolder.lock;
                Context context = null;
                // Only the read of the context is synchronized on ContextHolder.lock, which orders
                // it with writers using the same lock. The toast is built after the lock is
                // released.
                synchronized (lock) {
                    Context appContext = ContextHolder.context;
                    if (appContext != null) {
                        context = appContext;
                    }
                }
                // Without a context, the message is dropped without being logged.
                if (context != null) {
                    Toast toast = new Toast(context);
                    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
                    Resources resources = context.getResources();
                    // Inflates the platform's own transient_notification layout, looked up by name
                    // in the android package, and writes the text into its message TextView found
                    // the same way.
                    View inflate = layoutInflater.inflate(resources.getIdentifier("transient_notification", "layout", "android"), null);
                    ((TextView) inflate.findViewById(resources.getIdentifier("message", "id", "android"))).setText(message);
                    toast.setView(inflate);
                    // 0 is Toast.LENGTH_SHORT.
                    toast.setDuration(0);
                    toast.show();
                    // The shown text is also written to the debug log under this tag.
                    Log.d("AdIdToaster", message);
                    return;
                }
                return;
            }
            case 5:
                ((com.my.target.h0) this.arg).c();
                return;
            case 6:
                ((com.my.target.i8) this.arg).f();
                return;
            case 7:
                ((com.my.target.t4) this.arg).q();
                return;
            case 8:
                com.my.tracker.obfuscated.w0.a((com.my.tracker.obfuscated.w0) this.arg);
                return;
            case 9: {
                PaintingApplication application = (PaintingApplication) this.arg;
                Intrinsics.checkNotNullParameter(application, "this$0");
                // Case 9 launches AppStartupCoroutine in a new scope on the IO dispatcher, so run
                // returns at once and the startup work leaves the calling thread.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppStartupCoroutine(application, null));
                return;
            }
            case 10: {
                CoinBonusActivity activity = (CoinBonusActivity) this.arg;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Case 10 defers entirely to the activity's handleDelayedAction.
                activity.handleDelayedAction();
                return;
            }
            case 11: {
                FeedbackActivity activity = (FeedbackActivity) this.arg;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View view = activity.rewardNotifyView;
                if (view != null) {
                    // 8 is View.GONE, so the reward notice stops taking layout space.
                    view.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                    throw null;
                }
            }
            case 12: {
                HalloweenPromotionActivity activity = (HalloweenPromotionActivity) this.arg;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View titleView = activity.tvTopTitle;
                if (titleView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
                    throw null;
                }
                // The gradient runs top to bottom over the title's height read at run time, so its
                // result depends on the view already having been laid out. With a height of 120
                // px, the start color is at y 0 and the end color at y 120, and CLAMP extends the
                // edge colors beyond that span.
                float height = titleView.getHeight();
                LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, height, new int[]{ContextCompat.getColor(activity, R.color.halloween_promotion_title_text_color_start), ContextCompat.getColor(activity, R.color.halloween_promotion_title_text_color_end)}, (float[]) null, Shader.TileMode.CLAMP);
                TextView textView = activity.tvTopTitle;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
                    throw null;
                }
                textView.getPaint().setShader(linearGradient);
                View invalidatedView = activity.tvTopTitle;
                if (invalidatedView != null) {
                    // Forces a redraw so the new shader on the text paint takes effect.
                    invalidatedView.invalidate();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
                    throw null;
                }
            }
            case 13: {
                TaskFinishedWithRecommendListActivity activity = (TaskFinishedWithRecommendListActivity) this.arg;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Case 13 sets up the close button. Replay disabled app-wide hides it with GONE
                // and leaves its icon unchanged. Otherwise it is INVISIBLE (4, still holding its
                // space) when AppFeatureFlags.shouldHideReplay() is true, else VISIBLE (0).
                if (PaintingApplication.isReplayDisabled) {
                    View button = activity.closeButton;
                    if (button != null) {
                        button.setVisibility(8);
                    }
                } else {
                    if (AppFeatureFlags.shouldHideReplay()) {
                        View button = activity.closeButton;
                        if (button != null) {
                            button.setVisibility(4);
                        }
                    } else {
                        View button = activity.closeButton;
                        if (button != null) {
                            button.setVisibility(0);
                        }
                    }
                    // The icon follows the animation state, suspend while animating and replay
                    // otherwise. A null closeButton is skipped here without throwing.
                    if (activity.isAnimating) {
                        AppCompatImageView imageView = activity.closeButton;
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.ic_suspend);
                        }
                    } else {
                        AppCompatImageView imageView = activity.closeButton;
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.ic_replay);
                        }
                    }
                }
                return;
            }
            case 14: {
                ThemeDetailActivity activity = (ThemeDetailActivity) this.arg;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RecyclerView recyclerView = activity.rvTaskList;
                if (recyclerView != null) {
                    // Case 14 scrolls the task list back to its first item with an animation.
                    recyclerView.smoothScrollToPosition(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
                    throw null;
                }
            }
            case 15: {
                Activity activity = (Activity) this.arg;
                // Case 15 accepts any Activity as its argument and shows the download-failed toast
                // on it.
                ToastHelper.Companion.makeText(activity, R.string.toast_message_download_fail, 0).show();
                return;
            }
            case 16: {
                HighlightImageFragment fragment = (HighlightImageFragment) this.arg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // collectView is hidden first, then used as a LottieAnimationView to cancel its animation.
                ItemClickCollectView itemClickCollectView = fragment.collectView;
                // Hiding comes first, so a null collectView throws before any animation call,
                // using the name collectAnimation in both checks.
                if (itemClickCollectView != null) {
                    itemClickCollectView.setVisibility(8);
                    LottieAnimationView lottieAnimationView = fragment.collectView;
                    if (lottieAnimationView != null) {
                        lottieAnimationView.cancelAnimation();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("collectAnimation");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("collectAnimation");
                throw null;
            }
            case 17: {
                LibraryDoubleHintsView hintsView = (LibraryDoubleHintsView) this.arg;
                Intrinsics.checkNotNullParameter(hintsView, "$view");
                // Case 17 refreshes the hints on the view that was passed in.
                hintsView.updateHints();
                return;
            }
            case 18: {
                PaintingTaskListFragment fragment = (PaintingTaskListFragment) this.arg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RecyclerView.Adapter adapter = fragment.mPaintingTaskAdapter;
                if (adapter != null) {
                    // The adapter is told its data changed before onAdapterRefreshed runs, so that
                    // hook follows the refresh request.
                    adapter.notifyDataSetChanged();
                    fragment.onAdapterRefreshed();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaintingTaskAdapter");
                    throw null;
                }
            }
            case 19:
                ((ValueAnimator) this.arg).start();
                return;
            case 20:
                ((GoogleAdvertisingClientInfo) this.arg).fetchGAIDandTrackingEnabled();
                return;
            case 21:
                ExpirationBasedDnsResourceCache.b((ExpirationBasedDnsResourceCache) this.arg);
                return;
            case 22:
                SmaatoSdkViewModel.b((SmaatoSdkViewModel) this.arg);
                return;
            case 23: {
                Fetch.Func callback = (Fetch.Func) this.arg;
                // Case 23 reports ENQUEUE_NOT_SUCCESSFUL to the callback. A null callback makes
                // the case do nothing.
                if (callback != null) {
                    callback.call(Error.ENQUEUE_NOT_SUCCESSFUL);
                    return;
                }
                return;
            }
            case 24:
                // Cases 24 to 28 hand the argument to a static helper on the matching banner,
                // fullscreen or native ad class.
                BannerView.a((BannerView) this.arg);
                return;
            case 25:
                BannerAd$adPlayCallback$1.e((BannerAd) this.arg);
                return;
            case 26:
                BaseFullscreenAd$play$2.b((BaseFullscreenAd) this.arg);
                return;
            case 27:
                NativeAd$adPlayCallback$1.f((NativeAd) this.arg);
                return;
            case 28:
                BannerAdImpl$adPlayCallback$1.c((BannerAdImpl) this.arg);
                return;
            default:
                // Reached by every caseId not listed above, including negatives and values over
                // 28.
                MRAIDPresenter.h((MRAIDPresenter) this.arg);
                return;
        }
    }
}
