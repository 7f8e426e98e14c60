package com.norsalix.art.activity;

import com.ixvonix.lib.CoroutineDebugInfo;
import com.ixvonix.lib.CoroutineState;
import com.ixvonix.lib.FailureChecker;
import com.ixvonix.lib.IntHolder;
import com.ixvonix.lib.LaunchScope;
import com.ixvonix.lib.SuspendBlock;
import com.ixvonix.lib.SuspendContinuation;
import com.ixvonix.lib.ToastHelper;
import com.ixvonix.lib.TwoArgFunction;
import com.ixvonix.lib.UnitValue;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Main-thread step of the cache clear. It shows how many kilobytes were freed.
 */
@CoroutineDebugInfo(c = "com.norsalix.art.activity.SettingsActivity$clearCache$1$3", f = "SettingsActivity.kt", l = {}, m = "invokeSuspend")
public final class ClearCacheToast extends SuspendBlock implements TwoArgFunction {
    public final SettingsActivity activity;
    public final IntHolder clearSize;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs it at once with Unit as the
        // result.
        return ((ClearCacheToast) (Object) create((LaunchScope) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    public ClearCacheToast(SettingsActivity activity, IntHolder clearSize, SuspendContinuation<? super ClearCacheToast> coroutineContinuationHandler) {
        super(2, (SuspendContinuation) coroutineContinuationHandler);
        this.activity = activity;
        this.clearSize = clearSize;
    }

    @Override
    @NotNull
    public final SuspendContinuation<UnitValue> create(@Nullable Object obj, @NotNull SuspendContinuation<?> coroutineContinuationHandler) {
        // Each run gets its own instance, but the activity and the size holder are shared with the
        // original.
        return (SuspendContinuation<UnitValue>) (SuspendContinuation) new ClearCacheToast(this.activity, this.clearSize, (SuspendContinuation) coroutineContinuationHandler);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        FailureChecker.throwOnFailure(result);
        // clearSize.value is read here, after the worker finished adding to it.
        String string = this.activity.getResources()
                .getString(R.string.settings_clear_cache_message, this.clearSize.value);
        ToastHelper.Companion.makeText(
                this.activity
                        , string, 0, 0).show();
        return UnitValue.INSTANCE;
    }
}
