/*
 * Packs many small deferred actions into one Runnable: the integer type picks a branch in run, and
 * the two stored arguments are cast to the classes that branch expects. Most branches only pass
 * both arguments on to a library method. A few hold their own logic: running a queued command and
 * then scheduling the next, positioning a progress label, setting watermark visibility on a finish
 * screen, and starting a silent sign-in from a job. If type and the classes of the arguments do
 * not match, the failure shows up only when run executes, as a ClassCastException.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.app.ApplicationExitInfo;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.room.TransactionExecutor;

import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.G0;
import com.inmobi.media.Gb;
import com.inmobi.media.M7;
import com.inmobi.media.P7;
import com.inmobi.media.R7;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.maticoo.sdk.ad.utils.GpUtil;
import com.maticoo.sdk.videocache.ProxyCacheException;
import com.maticoo.sdk.videocache.preload.PreloadTaskRunnable;
import com.my.tracker.MyTracker;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.service.SavedGamesJobService;
import com.smaato.sdk.core.linkhandler.IntentLauncher;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Runs one of several deferred callbacks, chosen by {@code type}, with the two captured arguments.
 */
public final class DelegatingRunnable2 implements Runnable {
    /**
     * Selects the branch in run. Values without a case of their own, such as 24 or anything above
     * 28, run the default branch.
     */
    public final int type;

    /**
     * Its expected class depends on type. In most branches it is the receiver, callback or context
     * of the deferred call.
     */
    public final Object arg1;

    /**
     * Case 6 never reads this argument; every other branch casts and uses it.
     */
    public final Object arg2;

    /**
     * Stores the arguments without any check, so a wrong class or a null only fails when run
     * executes.
     */
    public DelegatingRunnable2(int i, Object obj, Object obj2) {
        this.type = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                VideoRendererEventListener.EventDispatcher eventDispatcher = (VideoRendererEventListener.EventDispatcher) this.arg1;
                Exception exc = (Exception) this.arg2;
                int i = Util.a_4;
                // Delivers the codec exception to the listener held in the dispatcher's field b.
                eventDispatcher.b.onVideoCodecError(exc);
                return;
            case 1:
                Runnable runnable = (Runnable) this.arg1;
                TransactionExecutor transactionExecutor = (TransactionExecutor) this.arg2;
                Intrinsics.checkNotNullParameter(runnable, "$command");
                Intrinsics.checkNotNullParameter(transactionExecutor, "this$0");
                // Because of the finally block, scheduleNext runs whether the command returns or
                // throws. An exception from the command still propagates after scheduleNext has
                // run.
                try {
                    runnable.run();
                    return;
                } finally {
                    transactionExecutor.scheduleNext();
                }
            case 2:
                com.applovin.impl.sdk.j.o((com.applovin.impl.sdk.j) this.arg1, (AppLovinSdk.SdkInitializationListener) this.arg2);
                return;
            case 3:
                com.chartboost.sdk.impl.p1.c((BannerCallback) this.arg1, (Banner) this.arg2);
                return;
            case 4:
                com.chartboost.sdk.impl.qa.a((StartCallback) this.arg1, (StartError) this.arg2);
                return;
            case 5: {
                DecoderEventListener.Dispatcher dispatcher = (DecoderEventListener.Dispatcher) this.arg1;
                DecoderStats decoderStats = (DecoderStats) this.arg2;
                // Waits until any pending update of the stats has finished before passing them on.
                synchronized (decoderStats) {
                }
                DecoderEventListener listener = dispatcher.listener;
                int sdkInt = DeviceInfo.SDK_INT;
                // Passes the same stats object, unchanged, to the listener's onDisabled.
                listener.onDisabled(decoderStats);
                return;
            }
            case 6:
                // Raises the error on whatever thread runs this task, with arg1's string form as
                // the message; String.valueOf yields "null" when arg1 is null.
                throw new IllegalStateException(String.valueOf(this.arg1));
            case 7:
                G0.a((G0) this.arg1, (ApplicationExitInfo) this.arg2);
                return;
            case 8:
                Gb.b((Gb) this.arg1, (Map) this.arg2);
                return;
            case 9:
                R7.A((R7) this.arg1, (AdMetaInfo) this.arg2);
                return;
            case 10:
                com.inmobi.media.b2.a((com.inmobi.media.b2) this.arg1, (ViewGroup) this.arg2);
                return;
            case 11:
                com.inmobi.media.i1.a((com.inmobi.media.i1) this.arg1, (AdMetaInfo) this.arg2);
                return;
            case 12:
                com.inmobi.media.l3.b((WindowInsets) this.arg1, (Context) this.arg2);
                return;
            case 13:
                com.inmobi.media.q5.c((com.inmobi.media.q5) this.arg1, (String) this.arg2);
                return;
            case 14:
                com.inmobi.media.u0.a((com.inmobi.media.w0) this.arg1, (WeakReference) this.arg2);
                return;
            case 15:
                com.inmobi.media.v1.y((com.inmobi.media.v1) this.arg1, (AdMetaInfo) this.arg2);
                return;
            case 16:
                com.inmobi.media.y8.a((M7) this.arg1, (P7) this.arg2);
                return;
            case 17:
                InMobiSdk.c((SdkInitializationListener) this.arg1, (String) this.arg2);
                return;
            case 18:
                GpUtil.b((Context) this.arg1, (String) this.arg2);
                return;
            case 19:
                PreloadTaskRunnable.a((PreloadTaskRunnable) this.arg1, (ProxyCacheException) this.arg2);
                return;
            case 20:
                ((com.my.target.k1) this.arg1).a((Map) this.arg2);
                return;
            case 21:
                ((com.my.target.la) this.arg1).f((String) this.arg2);
                return;
            case 22:
                com.my.tracker.obfuscated.p.s((com.my.tracker.obfuscated.p) this.arg1, (MyTracker.FlushListener) this.arg2);
                return;
            case 23:
                // Places the progress label at the middle of the filled part of the progress bar.
                // progress.element is a percentage, so the offset is half the filled length minus
                // half the label's own size, never less than zero.
                PaintingTaskActivity paintingTaskActivity = (PaintingTaskActivity) this.arg1;
                Ref.IntRef progress = (Ref.IntRef) this.arg2;
                String str = PaintingTaskActivity.TAG;
                Intrinsics.checkNotNullParameter(paintingTaskActivity, "this$0");
                Intrinsics.checkNotNullParameter(progress, "$progress");
                View view = paintingTaskActivity.tvProgress;
                // Each lateinit view is checked before use, and a null one throws
                // UninitializedPropertyAccessException naming it. So this branch either sets a
                // translation or throws, and never does neither.
                if (view != null) {
                    // 0 is View.VISIBLE, so the label is shown before it is moved.
                    view.setVisibility(0);
                    // 2 is Configuration.ORIENTATION_LANDSCAPE. In landscape the label moves along
                    // the bar's height, otherwise along its width.
                    if (paintingTaskActivity.getResources().getConfiguration().orientation == 2) {
                        View view2 = paintingTaskActivity.progressBar;
                        if (view2 != null) {
                            // Example: a bar 400 pixels high at 50 percent gives 400*50/100/2 =
                            // 100. With a label 40 pixels high the result is 100 - 20 = 80, so
                            // translationY becomes -80.
                            float offset = (float) view2.getHeight() * progress.element / 100 / 2;
                            View view3 = paintingTaskActivity.tvProgress;
                            if (view3 != null) {
                                float height = offset - view3.getHeight() / 2;
                                View view4 = paintingTaskActivity.tvProgress;
                                if (view4 != null) {
                                    // The negative sign moves the label upward. Math.max keeps it
                                    // at its resting position when the offset is smaller than half
                                    // the label's size, for example at 0 percent.
                                    view4.setTranslationY(-Math.max(0.0f, height));
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvProgress");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("tvProgress");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                            throw null;
                        }
                    } else {
                        View view5 = paintingTaskActivity.progressBar;
                        if (view5 != null) {
                            // Example: a bar 600 pixels wide at 30 percent gives 600*30/100/2 =
                            // 90. With a label 60 pixels wide the result is 90 - 30 = 60, so
                            // translationX becomes 60.
                            float offset2 = (float) view5.getWidth() * progress.element / 100 / 2;
                            View view6 = paintingTaskActivity.tvProgress;
                            if (view6 != null) {
                                float width = offset2 - view6.getWidth() / 2;
                                View view7 = paintingTaskActivity.tvProgress;
                                if (view7 != null) {
                                    view7.setTranslationX(Math.max(0.0f, width));
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvProgress");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("tvProgress");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvProgress");
                    throw null;
                }
            case 25:
                // Refreshes the finish screen for the task and shows it by id, then decides
                // whether the watermark is visible.
                com.norsalix.art.activity.fragment.PaintingFinishFragment paintingFinishFragment = (com.norsalix.art.activity.fragment.PaintingFinishFragment) this.arg1;
                PaintingTask paintingTask = (PaintingTask) this.arg2;
                Intrinsics.checkNotNullParameter(paintingFinishFragment, "this$0");
                String str2 = com.norsalix.art.activity.fragment.PaintingFinishFragment.TAG;
                paintingFinishFragment.refreshViews();
                paintingFinishFragment.showTask(paintingTask.getId());
                // Flag one can only make the badge visible here, and only if the view exists;
                // nothing in this branch hides it.
                if (AppFeatureFlags.isFlagOne()) {
                    View badge = paintingFinishFragment.taskBadge;
                    if (badge != null) {
                        badge.setVisibility(0);
                    }
                }
                // The watermark keeps a visibility chosen by watermarkHidden only when flag two is
                // off, the user is not subscribed, the watermark is not unlocked and the view is
                // not already GONE. Every other path falls through and hides it below.
                if (!AppFeatureFlags.isFlagTwo()) {
                    BillingViewModel billingViewModel = paintingFinishFragment.billingViewModel;
                    if (billingViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                        throw null;
                    }
                    if (!billingViewModel.isSubscribed() && !paintingFinishFragment.watermarkUnlocked) {
                        View imageView3 = paintingFinishFragment.ivWaterMark;
                        if (imageView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivWaterMark");
                            throw null;
                        }
                        // 8 is View.GONE. A watermark that is already gone skips the early return
                        // and is set to GONE again below.
                        if (imageView3.getVisibility() != 8) {
                            View imageView4 = paintingFinishFragment.ivWaterMark;
                            if (imageView4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ivWaterMark");
                                throw null;
                            }
                            imageView4.setVisibility(paintingFinishFragment.watermarkHidden ? 8 : 0);
                            return;
                        }
                    }
                }
                View imageView5 = paintingFinishFragment.ivWaterMark;
                if (imageView5 != null) {
                    imageView5.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ivWaterMark");
                    throw null;
                }
            case 26:
                // Reads the job's extra_type string and starts a silent sign-in. The listener is
                // built from the application context, that string and a new repository.
                JobParameters jobParameters = (JobParameters) this.arg1;
                SavedGamesJobService savedGamesJobService = (SavedGamesJobService) this.arg2;
                int i3 = SavedGamesJobService.JOB_ID;
                Intrinsics.checkNotNullParameter(jobParameters, "$params");
                Intrinsics.checkNotNullParameter(savedGamesJobService, "this$0");
                String string = jobParameters.getExtras().getString("extra_type");
                Context applicationContext = savedGamesJobService.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                SavedGamesRepository repository = new SavedGamesRepository(applicationContext);
                Context applicationContext2 = savedGamesJobService.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                // Throws NullPointerException when the job's extras hold no extra_type, before any
                // sign-in starts; the repository has already been created at that point.
                Intrinsics.checkNotNull(string);
                SavedGamesHelper.instance.silentSignIn(applicationContext2, new SavedGamesSignInListener(applicationContext2, string, repository));
                return;
            case 27:
                IntentLauncher.a((IntentLauncher) this.arg1, (Intent) this.arg2);
                return;
            case 28:
                SmaatoSdkRepository.n((SmaatoSdkRepository) this.arg1, (Consumer) this.arg2);
                return;
            // Covers type 29 and also every type value that has no case above, including 24.
            default:
                SmaatoSdkRepository.h((Consumer) this.arg1, (Exception) this.arg2);
                return;
        }
    }
}
