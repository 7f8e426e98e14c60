/*
 * Shows the result of a cache clear as a toast on the main thread. The cache worker launches it on
 * the main dispatcher once it has finished deleting. It reads the kilobyte total that the worker
 * accumulated in the shared counter.
 */
package com.norsalix.art.activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.jvm.internal.Ref;
import com.ixvonix.lib.ToastHelper;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.norsalix.art.activity.SettingsActivity$clearCache$1$3", f = "SettingsActivity.kt", l = {}, m = "invokeSuspend")
public final class ClearCacheToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsActivity activity;
    // Same counter instance the worker filled; it is read here only after all deletions have
    // finished, because the worker launches this coroutine after its deletion loop.
    public final Ref.IntRef clearSize;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Called when the lambda is used as a plain two-argument function: it builds a fresh
        // instance bound to the given continuation and runs its body with Unit as the resumed
        // value.
        return ((ClearCacheToast) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ClearCacheToast(SettingsActivity activity, Ref.IntRef clearSize, Continuation<? super ClearCacheToast> coroutineContinuationHandler) {
        super(2, (Continuation) coroutineContinuationHandler);
        this.activity = activity;
        this.clearSize = clearSize;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> coroutineContinuationHandler) {
        // Each coroutine start gets its own copy carrying the same activity and counter, so the
        // captured state is shared while the continuation is not.
        return (Continuation<Unit>) (Continuation) new ClearCacheToast(this.activity, this.clearSize, (Continuation) coroutineContinuationHandler);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with an exception result instead of a
        // value.
        ResultKt.throwOnFailure(result);
        // The format string receives the counter's element, which is the total deleted in
        // kilobytes, e.g. 2048 for about 2 MB.
        String string = this.activity.getResources()
                .getString(R.string.settings_clear_cache_message, this.clearSize.element);
        ToastHelper.Companion.makeText(
                this.activity
                        , string, 0, 0).show();
        return Unit.INSTANCE;
    }
}
