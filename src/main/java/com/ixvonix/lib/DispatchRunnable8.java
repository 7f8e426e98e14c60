/*
 * Runnable that holds one of many deferred calls as a kind code plus three untyped arguments, so a
 * single Runnable type can stand for all of them. run() copies the fields into locals and switches
 * on kind; each case casts first, second and third to the types it expects and forwards them,
 * mostly to static library methods. Cases 20 to 24 hold app logic: starting a painting task, the
 * staggered fly animation, reporting a long-press point, and loading preview images with Glide.
 * Any kind without its own case, including negative values, falls to the default case.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.QueryInterceptorDatabase;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.google.android.gms.common.util.BiConsumer;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;
import com.inmobi.media.N1;
import com.inmobi.media.T1;
import com.my.target.nativeads.banners.NativeBanner;
import com.my.target.s5;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.PaintingPreviewFragment;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.GifLoadListener;
import com.norsalix.art.view.SearchResultAdapter;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.repository.NativeAdRepository;
import com.unity3d.services.core.webview.WebView;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;
import com.vungle.ads.internal.network.TpatSender;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DispatchRunnable8 implements Runnable {
    /**
     * Selects the branch in run(). The constructor does not check it, so a wrong kind only shows
     * up as a ClassCastException when the runnable runs.
     */
    public final int kind;
    /**
     * The three arguments are stored untyped. The types each must have depend entirely on kind,
     * and a mismatch fails only at run time.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable8(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object secondArg = this.second;
        Object firstArg = this.first;
        Object thirdArg = this.third;
        switch (kind) {
            case 0: {
                // Case 0 forwards the dispatcher's a and b fields, together with the load data, to
                // the listener's p method.
                MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher) firstArg;
                ((MediaSourceEventListener) secondArg).p(dispatcher.a, dispatcher.b, (MediaLoadData) thirdArg);
                return;
            }
            case 1: {
                QueryInterceptorDatabase database = (QueryInterceptorDatabase) firstArg;
                SupportSQLiteQuery query = (SupportSQLiteQuery) secondArg;
                // The callback is read from the database, then told the query's SQL with no bind
                // arguments (this case has no program that collected any).
                RoomDatabase.QueryCallback queryCallback = RoomQueryCallbacks.of(database);
                String querySql = query.getSql();
                queryCallback.onQuery(querySql, java.util.Collections.emptyList());
                return;
            }
            // Most of the following cases pass the three arguments straight to a static library
            // method. The argument order differs from case to case, so check each cast list before
            // changing a constructor call.
            case 2:
                DtbOmSdkSessionManager.c((DtbOmSdkSessionManager) firstArg, (View) secondArg, (FriendlyObstructionPurpose) thirdArg);
                return;
            case 3:
                // Cases 3 and 4 both take the listener first and the ad second; only the third
                // argument differs, a view in 3 and a map in 4.
                com.applovin.impl.fc.j((AppLovinAdViewEventListener) firstArg, (AppLovinAd) secondArg, (AppLovinAdView) thirdArg);
                return;
            case 4:
                com.applovin.impl.fc.D((AppLovinAdRewardListener) firstArg, (AppLovinAd) secondArg, (Map) thirdArg);
                return;
            case 5:
                // Cases 5, 7 and 8 each take an Activity, but in different positions: second in
                // case 5, third in cases 7 and 8.
                com.applovin.impl.h4.f((com.applovin.impl.h4) firstArg, (Activity) secondArg, (com.applovin.impl.h4.b) thirdArg);
                return;
            case 6:
                com.applovin.impl.jb.c((com.applovin.impl.jb) firstArg, (com.applovin.impl.sdk.ad.b) secondArg, (Runnable) thirdArg);
                return;
            case 7:
                com.applovin.impl.m4.b((com.applovin.impl.m4) firstArg, (com.applovin.impl.i4) secondArg, (Activity) thirdArg);
                return;
            case 8:
                com.applovin.impl.mediation.g.c((com.applovin.impl.mediation.g) firstArg, (MaxAdapterResponseParameters) secondArg, (Activity) thirdArg);
                return;
            case 9:
                // Case 9 casts second to Long and passes third with no cast at all.
                com.applovin.impl.sdk.m.a((com.applovin.impl.sdk.m) firstArg, (Long) secondArg, thirdArg);
                return;
            case 10:
                com.applovin.impl.wq.a.j((com.applovin.impl.wq.a) firstArg, (com.applovin.impl.e9) secondArg, (com.applovin.impl.p5) thirdArg);
                return;
            case 11:
                com.chartboost.sdk.impl.d.a((AdCallback) firstArg, (Ad) secondArg, (String) thirdArg);
                return;
            case 12:
                ((DelegatingExecutor) firstArg).delegate.execute(new TaskRunner(1, (DelegatingFuture.Completer) thirdArg, (Runnable) secondArg));
                return;
            case 13:
                ((BiConsumer) firstArg).accept((String) secondArg, (com.google.firebase.remoteconfig.internal.b) thirdArg);
                return;
            case 14:
                // Case 14 passes the Handler as the last argument.
                T1.a((N1) firstArg, (T1) secondArg, (Handler) thirdArg);
                return;
            case 15:
                com.inmobi.media.q5.c((com.inmobi.media.q5) firstArg, (String) secondArg, (String) thirdArg);
                return;
            case 16:
                // Case 16 is the only case whose first argument is a String.
                com.my.target.q6.a((String) firstArg, (NativeBanner) secondArg, (Context) thirdArg);
                return;
            case 17:
                com.my.target.z2.c((com.my.target.z2) firstArg, (s5) secondArg, (Context) thirdArg);
                return;
            case 18:
                // Kind 18 reads the fields again in submitProductInfo rather than using the
                // locals. The result is the same because the fields are final.
                submitProductInfo();
                return;
            case 19:
                com.my.tracker.obfuscated.p.z((com.my.tracker.obfuscated.p) firstArg, (com.my.tracker.obfuscated.p.a) secondArg, (List) thirdArg);
                return;
            case 20:
                PaintingTaskActivity paintingTaskActivity = (PaintingTaskActivity) firstArg;
                PaintingTask paintingTask = (PaintingTask) secondArg;
                String str = (String) thirdArg;
                // Kotlin parameter checks: a null argument throws NullPointerException naming the
                // parameter, before startTask runs.
                Intrinsics.checkNotNullParameter(paintingTaskActivity, "this$0");
                Intrinsics.checkNotNullParameter(paintingTask, "$task");
                Intrinsics.checkNotNullParameter(str, "$taskId");
                paintingTaskActivity.startTask(paintingTask, str);
                return;
            case 21:
                PaintingPreviewFragment paintingPreviewFragment = (PaintingPreviewFragment) firstArg;
                Point point = (Point) secondArg;
                PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) thirdArg;
                String str2 = PaintingPreviewFragment.TAG;
                Intrinsics.checkNotNullParameter(paintingPreviewFragment, "this$0");
                Intrinsics.checkNotNullParameter(point, "$targetPoint");
                Intrinsics.checkNotNullParameter(paintingTaskBrief, "$task");
                // iArr receives the anchor view's screen coordinates. These are the shared start
                // point of all three fly views, and the array is also handed to each set's
                // listener.
                int[] iArr = new int[2];
                FragmentPaintingBinding fragmentPaintingBinding = paintingPreviewFragment.binding;
                // binding is checked again before each use. If it is null at any point, the case
                // throws UninitializedPropertyAccessException instead of animating.
                if (fragmentPaintingBinding != null) {
                    fragmentPaintingBinding.anchorView.getLocationOnScreen(iArr);
                    FragmentPaintingBinding fragmentPaintingBinding2 = paintingPreviewFragment.binding;
                    if (fragmentPaintingBinding2 != null) {
                        // End x centers the view on the target: point.x minus half the width in
                        // integer division. For example, point.x 500 and width 81 give 500 - 40 =
                        // 460.
                        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(fragmentPaintingBinding2.flyView1, "x", new float[]{(float) iArr[0], ((float) point.x) - (fragmentPaintingBinding2.flyView1.getWidth() / 2)});
                        FragmentPaintingBinding fragmentPaintingBinding3 = paintingPreviewFragment.binding;
                        if (fragmentPaintingBinding3 != null) {
                            // End y places the view one and a half heights above the target. For
                            // example, point.y 800 and height 40 give 800 - 60 = 740.
                            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(fragmentPaintingBinding3.flyView1, "y", new float[]{(float) iArr[1], ((float) point.y) - (((float) fragmentPaintingBinding3.flyView1.getHeight()) * 1.5f)});
                            FragmentPaintingBinding fragmentPaintingBinding4 = paintingPreviewFragment.binding;
                            if (fragmentPaintingBinding4 != null) {
                                // The second and third fly views also use flyView1's width and
                                // height for their targets, so all three end at the same point.
                                ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(fragmentPaintingBinding4.flyView2, "x", new float[]{(float) iArr[0], ((float) point.x) - (fragmentPaintingBinding4.flyView1.getWidth() / 2)});
                                FragmentPaintingBinding fragmentPaintingBinding5 = paintingPreviewFragment.binding;
                                if (fragmentPaintingBinding5 != null) {
                                    ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(fragmentPaintingBinding5.flyView2, "y", new float[]{(float) iArr[1], ((float) point.y) - (((float) fragmentPaintingBinding5.flyView1.getHeight()) * 1.5f)});
                                    FragmentPaintingBinding fragmentPaintingBinding6 = paintingPreviewFragment.binding;
                                    if (fragmentPaintingBinding6 != null) {
                                        ObjectAnimator ofFloat5 = ObjectAnimator.ofFloat(fragmentPaintingBinding6.flyView3, "x", new float[]{(float) iArr[0], ((float) point.x) - (fragmentPaintingBinding6.flyView1.getWidth() / 2)});
                                        FragmentPaintingBinding fragmentPaintingBinding7 = paintingPreviewFragment.binding;
                                        if (fragmentPaintingBinding7 != null) {
                                            ObjectAnimator ofFloat6 = ObjectAnimator.ofFloat(fragmentPaintingBinding7.flyView3, "y", new float[]{(float) iArr[1], ((float) point.y) - (((float) fragmentPaintingBinding7.flyView1.getHeight()) * 1.5f)});
                                            AnimatorSet firstSet = paintingPreviewFragment.getFirstAnimatorSet();
                                            // Old listeners are removed before new ones are added.
                                            // If the getters return the same sets on each run,
                                            // this keeps repeated runs from stacking listeners and
                                            // firing end callbacks more than once.
                                            firstSet.removeAllListeners();
                                            paintingPreviewFragment.getSecondAnimatorSet().removeAllListeners();
                                            paintingPreviewFragment.getThirdAnimatorSet().removeAllListeners();
                                            // Each set moves one view's x and y together. Start
                                            // delays of 0, 200 and 400 ms with 1000 ms durations
                                            // stagger the three views, so the last one lands at
                                            // 1400 ms.
                                            paintingPreviewFragment.getFirstAnimatorSet().playTogether(new Animator[]{ofFloat, ofFloat2});
                                            paintingPreviewFragment.getSecondAnimatorSet().playTogether(new Animator[]{ofFloat3, ofFloat4});
                                            paintingPreviewFragment.getSecondAnimatorSet().setStartDelay(200);
                                            paintingPreviewFragment.getThirdAnimatorSet().playTogether(new Animator[]{ofFloat5, ofFloat6});
                                            paintingPreviewFragment.getThirdAnimatorSet().setStartDelay(400);
                                            paintingPreviewFragment.getFirstAnimatorSet().setDuration(1000);
                                            paintingPreviewFragment.getSecondAnimatorSet().setDuration(1000);
                                            paintingPreviewFragment.getThirdAnimatorSet().setDuration(1000);
                                            // Each set gets its own listener holding the start
                                            // coordinates; only the third set, the last to finish,
                                            // also receives the task.
                                            paintingPreviewFragment.getFirstAnimatorSet().addListener(new SlideAnimatorListener(paintingPreviewFragment, iArr));
                                            paintingPreviewFragment.getSecondAnimatorSet().addListener(new BindingAnimatorListener(paintingPreviewFragment, iArr));
                                            paintingPreviewFragment.getThirdAnimatorSet().addListener(new FlyAnimationListener(paintingPreviewFragment, paintingTaskBrief, iArr));
                                            // All three sets start at once; the start delays, not
                                            // the order of these calls, make them run staggered.
                                            paintingPreviewFragment.getFirstAnimatorSet().start();
                                            paintingPreviewFragment.getSecondAnimatorSet().start();
                                            paintingPreviewFragment.getThirdAnimatorSet().start();
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 22: {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) firstArg;
                // The casts require the Halloween adapter and holder types, even though only
                // ExhibitionAdapter members are used.
                ExhibitionAdapter adapter = (HalloweenBadgeAdapter) secondArg;
                PaintingTaskBrief task = (PaintingTaskBrief) thirdArg;
                int[] location = new int[2];
                ExhibitionAdapter.BriefViewHolder holder = (DailyPaintViewHolder) viewHolder;
                // location becomes the preview's top-left corner on screen. It is read even when
                // no listener is set.
                holder.getPreviewView().getLocationOnScreen(location);
                ExhibitionAdapter.TaskActionCallback listener = adapter.listener;
                if (listener != null) {
                    // Report the on-screen center of the clicked preview
                    int centerX = holder.getPreviewView().getWidth() / 2 + location[0];
                    // For example, a 200 by 120 preview at screen (30, 400) reports (130, 460).
                    // Nothing is reported when the adapter has no listener.
                    int centerY = holder.getPreviewView().getHeight() / 2 + location[1];
                    listener.onLongPress(new Point(centerX, centerY), task);
                }
                return;
            }
            case 23: {
                AppCompatImageView ivPreview = (AppCompatImageView) firstArg;
                String previewPath = (String) secondArg;
                View ivLoading = (View) thirdArg;
                // The image loads only when ViewUtils.isValidContext accepts the view's context;
                // otherwise the case does nothing.
                if (ViewUtils.isValidContext(ivPreview.getContext())) {
                    // The request applies PreviewTransformation and attaches a LoadingViewListener
                    // for ivLoading. It bypasses both the memory and disk caches, so each run
                    // decodes the file at previewPath afresh.
                    BaseRequestOptions options = ((RequestBuilder) ((RequestBuilder) BufferPool.load(ivPreview, previewPath)
                            .transform(new PreviewTransformation())).addListener(new LoadingViewListener(ivLoading)).skipMemoryCache(true))
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    RequestBuilder builder = (RequestBuilder) options;
                    // Width 0 means the view has not been measured yet, so Glide's own sizing
                    // applies. Otherwise the target is a square capped at 512: width 800 gives 512
                    // by 512, and width 300 gives 300 by 300 (the 1.0F factor leaves min
                    // unchanged).
                    if (ivPreview.getWidth() > 0) {
                        int min = Math.min(ivPreview.getWidth(), 512);
                        builder = (RequestBuilder) builder.override(min, (int) (min * 1.0F));
                    }
                    builder.into(ivPreview);
                }
                return;
            }
            case 24: {
                SearchResultAdapter.PaintingTaskHolder holder = (SearchResultAdapter.PaintingTaskHolder) firstArg;
                String uri = (String) secondArg;
                Set pendingSet = (Set) thirdArg;
                // Same validity check and 512 square cap as case 23, but with Glide's default
                // caching. GifLoadListener receives the holder and the pending set.
                if (ViewUtils.isValidContext(holder.previewImage.getContext())) {
                    RequestBuilder request = BufferPool.load(holder.previewImage, uri).addListener(new GifLoadListener<>(holder, pendingSet));
                    if (holder.previewImage.getWidth() > 0) {
                        int width = Math.min(holder.previewImage.getWidth(), 512);
                        BaseRequestOptions overridden = request.override(width, width);
                        request = (RequestBuilder) overridden;
                    }
                    request.into(holder.previewImage);
                }
                return;
            }
            case 25:
                // Case 25 passes second before first to the helper.
                EventListenerNotifications.e((EventListener) secondArg, (EventListenerNotifications) firstArg, (Throwable) thirdArg);
                return;
            case 26:
                NativeAdRepository.r((NativeAdRepository) firstArg, (Uri) secondArg, (ImageView) thirdArg);
                return;
            case 27:
                WebView.a((WebView) firstArg, (String) secondArg, (ValueCallback) thirdArg);
                return;
            case 28:
                DefaultAdLoader$fetchAdMetadata$1.a((DefaultAdLoader) firstArg, (Placement) secondArg, (Response) thirdArg);
                return;
            default:
                // Every kind without its own case, for example 29 or -1, ends here.
                TpatSender.a((TpatSender) firstArg, (String) secondArg, (String) thirdArg);
                return;
        }
    }

    /**
     * Body of kind 18: casts the three fields and forwards them to the static c method.
     */
    private void submitProductInfo() {
        com.my.tracker.obfuscated.b.c((com.my.tracker.obfuscated.b) this.first, (ProductInfoResult) this.second, (List) this.third);
    }
}
