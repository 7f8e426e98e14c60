package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.ixvonix.lib.ActivityCallbackRunnable;
import com.ixvonix.lib.ActivityRunnable;
import com.ixvonix.lib.CoroutineScope;
import com.ixvonix.lib.CoroutineState;
import com.ixvonix.lib.CrashReporter;
import com.ixvonix.lib.DebugMetadata;
import com.ixvonix.lib.FailureChecker;
import com.ixvonix.lib.GallerySaver;
import com.ixvonix.lib.SuspendContinuation;
import com.ixvonix.lib.SuspendLambda;
import com.ixvonix.lib.TwoArgFunction;
import com.ixvonix.lib.Unit;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.norsalix.art.activity.fragment.ConstellationsFragment$Companion$downloadFinishBanner$2", f = "ConstellationsFragment.kt", l = {}, m = "invokeSuspend")
public final class DownloadBannerCoroutine extends SuspendLambda implements TwoArgFunction {
    public final Activity $activity;

    public DownloadBannerCoroutine(Activity activity, SuspendContinuation<? super DownloadBannerCoroutine> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.$activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DownloadBannerCoroutine) (Object) create((CoroutineScope) scope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine resumed with a failure, before any work starts.
        FailureChecker.throwOnFailure(result);
        try {
            Drawable drawable = ResourcesCompat.getDrawable(((AppCompatActivity) this.$activity).getResources(), R.drawable.img_constellation_banner, ((AppCompatActivity) this.$activity).getTheme());
            // Only a BitmapDrawable yields a bitmap; any other drawable type passes a null bitmap
            // to saveImage.
            BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
            Bitmap bitmap = bitmapDrawable != null ? bitmapDrawable.getBitmap() : null;
            GallerySaver.saveImage(((AppCompatActivity) this.$activity).getContentResolver(), bitmap, "12 Constellations Gacha", this.$activity.getString(com.bytedance.R.string.app_name));
            Activity activity = this.$activity;
            // runOnUiThread keeps the follow-up on the main thread, whichever dispatcher runs this
            // body.
            activity.runOnUiThread(new ActivityRunnable(activity, 1));
        } catch (Exception e) {
            Activity activity2 = this.$activity;
            activity2.runOnUiThread(new ActivityCallbackRunnable(activity2, 1));
            CrashReporter.report(e);
        }
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final SuspendContinuation<Unit> create(@Nullable Object obj, @NotNull SuspendContinuation<?> continuation) {
        // Each invocation gets a fresh instance bound to the same activity.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new DownloadBannerCoroutine(this.$activity, (SuspendContinuation) continuation);
    }
}
