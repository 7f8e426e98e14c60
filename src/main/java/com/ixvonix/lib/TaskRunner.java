/*
 * Defers a call by storing a kind code and two untyped values, and run() branches on the code.
 * Most branches cast both values and pass them to a static SDK helper. Inline branches do several
 * jobs: running a task under a thread priority and StrictMode policy, failing a future, sending
 * crash reports with a latch, filling a TaskCompletionSource, showing a slideshow frame, painting
 * a gradient on a dialog title, starting task-detail loading and loading an image URL. Callers
 * must pair each kind with values of the types its branch casts to, or run() throws
 * ClassCastException.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.StrictMode;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestBuilder;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.runtime.ForcedSender;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.C6;
import com.inmobi.media.Gb;
import com.inmobi.media.H1;
import com.inmobi.media.N6;
import com.inmobi.media.R9;
import com.inmobi.media.X0;
import com.inmobi.media.Y5;
import com.moloco.sdk.internal.MolocoLogger;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.CheckInRewardDialog;
import com.norsalix.art.activity.fragment.TaskDetailFragment;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.violationreporter.AdQualityViolationReporter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunner(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The fields are assigned as in the general constructor. The Runnable parameter type only
     * selects this overload for callers that pass a Runnable.
     */
    public TaskRunner(int i, Object obj, Runnable runnable) {
        this.kind = i;
        this.second = runnable;
        this.first = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Sets the factory's priority and, when present, its StrictMode policy on the
                // current thread before the wrapped task starts, so the task runs under both. A
                // null policy leaves the thread's existing policy in place.
                PriorityThreadFactory factory = (PriorityThreadFactory) this.first;
                Runnable runnable = (Runnable) this.second;
                android.os.Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy threadPolicy = factory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 1:
                Runnable runnable2 = (Runnable) this.second;
                // Here first is the completer and second is the task. On success nothing is set on
                // the future. On an Exception the owner future fails and the exception is rethrown
                // to the thread running this.
                DelegatingFuture.Completer completer = (DelegatingFuture.Completer) this.first;
                try {
                    runnable2.run();
                    return;
                } catch (Exception e) {
                    ((DelegatingFuture.CompleterImpl) completer).owner.setException(e);
                    throw e;
                }
            case 2:
                ((CrashReportController) this.first).closeSession((String) this.second, Boolean.FALSE);
                return;
            case 3:
                // Exceptions from the blocking send are swallowed, so countDown still runs and a
                // thread waiting on the latch is released even when sending fails.
                ReportQueue reportQueue = (ReportQueue) this.first;
                CountDownLatch countDownLatch = (CountDownLatch) this.second;
                reportQueue.getClass();
                try {
                    // The upload is requested at HIGHEST priority (datatransport's ForcedSender,
                    // which only logs a warning for a transport it cannot force).
                    Priority priority = Priority.HIGHEST;
                    Transport<CrashlyticsReport> transport = reportQueue.transport;
                    ForcedSender.sendBlocking(transport, priority);
                } catch (Exception unused) {
                }
                countDownLatch.countDown();
                return;
            case 4:
                // Completes the task source with the provider's value, or with the exception the
                // provider throws.
                ResultProvider provider = (ResultProvider) this.first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                provider.getClass();
                try {
                    taskCompletionSource.setResult(provider.provide());
                    return;
                } catch (Exception e3) {
                    taskCompletionSource.setException(e3);
                    return;
                }
            // Passes the untyped second value straight to the listener.
            case 5:
                ((ItemSetValueListener) this.first).onItemSetValue(this.second);
                return;
            case 6:
                // Cases 6 to 18 hand both values unchanged to static helpers of InMobi classes.
                C6.a((H1) this.first, (C6) this.second);
                return;
            case 7:
                Gb.a((Gb) this.first, (String) this.second);
                return;
            case 8:
                Gb.a((Gb) this.first, (com.inmobi.media.h1) this.second);
                return;
            case 9:
                Gb.b((Gb) this.first, (InMobiAdRequestStatus) this.second);
                return;
            case 10:
                N6.a((Map) this.first, (String) this.second);
                return;
            case 11:
                R9.a((R9) this.first, (String) this.second);
                return;
            case 12:
                X0.b((com.inmobi.media.k) this.first, (String) this.second);
                return;
            case 13:
                Y5.a((Y5) this.first, (Context) this.second);
                return;
            case 14:
                com.inmobi.media.i1.b((com.inmobi.media.i1) this.first, (AdMetaInfo) this.second);
                return;
            case 15:
                com.inmobi.media.l5.B((com.inmobi.media.l5) this.first, (AdMetaInfo) this.second);
                return;
            case 16:
                com.inmobi.media.o0.a((com.inmobi.media.k7) this.first, (com.inmobi.media.w0) this.second);
                return;
            case 17:
                com.inmobi.media.w0.a((com.inmobi.media.w0) this.first, (JSONObject) this.second);
                return;
            case 18:
                com.inmobi.media.w0.c((com.inmobi.media.w0) this.first, (R9) this.second);
                return;
            case 19:
                // Passes the two strings to MolocoLogger.a in stored order.
                MolocoLogger.a((String) this.first, (String) this.second);
                return;
            case 20:
                // Shows one slideshow frame. The bitmap is drawn only when it is non-null and not
                // recycled, and the activity is still animating; otherwise the slideshow stops. A
                // null imageIcon skips the frame without stopping the slideshow.
                Bitmap bitmap = (Bitmap) this.first;
                TaskFinishedWithRecommendListActivity activity = (TaskFinishedWithRecommendListActivity) this.second;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (bitmap != null && !bitmap.isRecycled() && activity.isAnimating) {
                    AppCompatImageView appCompatImageView = activity.imageIcon;
                    if (appCompatImageView != null) {
                        appCompatImageView.setImageBitmap(bitmap);
                        return;
                    }
                    return;
                }
                boolean isActive = TaskFinishedWithRecommendListActivity.isFinishFlag;
                activity.stopSlideshow();
                return;
            case 21:
                // Gives the dialog title a vertical gradient, running from the start color
                // resource to the end one over the title's height at the time this runs. For a 60
                // px title the start color sits at y 0 and the end color at y 60. CLAMP extends
                // the edge colors beyond that range. Every read of tvTitle is checked, because an
                // uninitialised field throws UninitializedPropertyAccessException.
                CheckInRewardDialog checkInRewardDialog = (CheckInRewardDialog) this.first;
                FragmentActivity activity2 = (FragmentActivity) this.second;
                int i2 = CheckInRewardDialog.NO_REWARD;
                Intrinsics.checkNotNullParameter(checkInRewardDialog, "this$0");
                Intrinsics.checkNotNullParameter(activity2, "$parentActivity");
                TextView textView = checkInRewardDialog.tvTitle;
                if (textView == null) {
                    Intrinsics.throwUninitializedProperty("tvTitle");
                    throw null;
                }
                float height = textView.getHeight();
                LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, height, new int[]{ContextCompat.getColor(activity2, R.color.check_in_reward_dialog_title_start), ContextCompat.getColor(activity2, R.color.check_in_reward_dialog_title_end)}, (float[]) null, Shader.TileMode.CLAMP);
                TextView textView2 = checkInRewardDialog.tvTitle;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedProperty("tvTitle");
                    throw null;
                }
                textView2.getPaint().setShader(linearGradient);
                TextView textView3 = checkInRewardDialog.tvTitle;
                if (textView3 != null) {
                    // invalidate makes the title redraw with the new shader.
                    textView3.invalidate();
                    return;
                } else {
                    Intrinsics.throwUninitializedProperty("tvTitle");
                    throw null;
                }
            case 22:
                // Does nothing once the fragment has no activity. Otherwise it starts a
                // TaskDetailLoadJob on the IO dispatcher in a new scope with its own Job, which is
                // not bound to the fragment. It then loads the animation named by the second value
                // at once, without waiting for that job.
                TaskDetailFragment taskDetailFragment = (TaskDetailFragment) this.first;
                String str = (String) this.second;
                String str2 = TaskDetailFragment.TAG;
                Intrinsics.checkNotNullParameter(taskDetailFragment, "this$0");
                FragmentActivity activity3 = taskDetailFragment.getActivity();
                if (activity3 != null) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job((Job) null)), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TaskDetailLoadJob(taskDetailFragment, activity3, null));
                    taskDetailFragment.loadLottieAnimation(str);
                    return;
                }
                return;
            case 23:
                // Loads the url into the holder's image view, sized to the view's current width
                // and height, but only if ViewUtils.isValidContext accepts the view's context.
                ImagePagerAdapter.ImageViewHolder holder = (ImagePagerAdapter.ImageViewHolder) this.first;
                String str3 = (String) this.second;
                int i3 = ImagePagerAdapter.ImageViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(str3, "$url");
                if (ViewUtils.isValidContext(holder.imageView.getContext())) {
                    ((RequestBuilder) BufferPool.load(holder.imageView, str3).override(holder.imageView.getWidth(), holder.imageView.getHeight())).into(holder.imageView);
                    return;
                }
                return;
            case 24:
                // Cases 24 to 27 forward both values to Smaato SDK static helpers.
                BannerViewModel.j((Consumer) this.first, (BannerView) this.second);
                return;
            case 25:
                AppBackgroundAwareHandler.a((AppBackgroundAwareHandler) this.first, (Runnable) this.second);
                return;
            case 26:
                SmaatoSdkRepository.m((Consumer) this.first, (Throwable) this.second);
                return;
            case 27:
                SmaatoSdkRepository.l((SmaatoSdkRepository) this.first, (List) this.second);
                return;
            case 28:
                // The argument order is reversed: second is the Runnable and first is the
                // AtomicBoolean.
                Threads.b((Runnable) this.second, (AtomicBoolean) this.first);
                return;
            default:
                // Every kind above 28 lands here as well, so it expects an
                // AdQualityViolationReporter and a String.
                AdQualityViolationReporter.a((AdQualityViolationReporter) this.first, (String) this.second);
                return;
        }
    }
}
