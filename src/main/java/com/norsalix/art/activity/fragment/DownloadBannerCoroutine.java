/*
 * A coroutine body that saves the constellation banner drawable into the device's media store,
 * then posts a success or failure runnable to the activity's UI thread. invokeSuspend has no
 * suspension points, so the work finishes in one call. Any exception, including a null insert
 * result, goes to the failure runnable and to CrashReporter. create builds a fresh instance bound
 * to the same activity for each start.
 */
package com.norsalix.art.activity.fragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.ixvonix.lib.SwitchRunnable;
import com.ixvonix.lib.ActivityRunnable;
import com.ixvonix.lib.CrashReporter;
import kotlin.ResultKt;
import android.provider.MediaStore;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.norsalix.art.activity.fragment.ConstellationsFragment$Companion$downloadFinishBanner$2", f = "ConstellationsFragment.kt", l = {}, m = "invokeSuspend")
public final class DownloadBannerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;

    public DownloadBannerCoroutine(Activity activity, Continuation<? super DownloadBannerCoroutine> continuation) {
        // The arity of 2 matches the scope-and-continuation arguments of the Function2 this lambda
        // implements.
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a new instance through create and runs it at once, with Unit as
        // the initial result.
        return ((DownloadBannerCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any saving starts.
        ResultKt.throwOnFailure(result);
        try {
            Drawable drawable = ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.img_constellation_banner, this.activity.getTheme());
            // Only a bitmap-backed drawable yields a bitmap. Any other drawable type leaves bitmap
            // null, and that null is what gets passed to insertImage.
            BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
            Bitmap bitmap = bitmapDrawable != null ? bitmapDrawable.getBitmap() : null;
            // insertImage reports failure by returning null. Throwing here sends that case to the
            // same catch block as a real exception. The fixed title and the app name become the
            // saved image's title and description.
            if (MediaStore.Images.Media.insertImage(this.activity.getContentResolver(), bitmap, "12 Constellations Gacha", this.activity.getString(R.string.app_name)) == null) {
                throw new IllegalStateException("insertImage returned null");
            }
            Activity activity = this.activity;
            // Feedback is posted with runOnUiThread so it reaches the main thread whichever thread
            // runs this body.
            activity.runOnUiThread(new ActivityRunnable(activity, 1));
        } catch (Exception e) {
            Activity activity2 = this.activity;
            activity2.runOnUiThread(new SwitchRunnable(activity2, 15));
            // The exception is reported, not rethrown, so the coroutine always completes with
            // Unit.
            CrashReporter.report(e);
        }
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DownloadBannerCoroutine(this.activity, (Continuation) continuation);
    }
}
