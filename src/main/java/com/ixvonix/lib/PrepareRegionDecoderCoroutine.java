/*
 * Coroutine body that, for one painting task, builds two region decoders over the finished image,
 * then derives the state's primary and secondary info and logs how long this took. Results are
 * written into the shared RegionDecoderState rather than returned, so callers read them there once
 * the job completes. The body has no suspension point and runs to the end in a single call.
 */
package com.ixvonix.lib;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.norsalix.art.model.PaintingTask;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.norsalix.art.utils.TaskDrawingFacility$prepareDrawingResourcesAsync$1$jobPrepareRegionDecoder$1", f = "TaskDrawingFacility.kt", l = {}, m = "invokeSuspend")
public final class PrepareRegionDecoderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final RegionDecoderState state;

    public PrepareRegionDecoderCoroutine(RegionDecoderState regionDecoderState, Context context, Continuation<? super PrepareRegionDecoderCoroutine> suspendContinuation) {
        // Arity 2 matches the scope and completion arguments of invoke.
        super(2, (Continuation) suspendContinuation);
        state = regionDecoderState;
        this.context = context;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> suspendContinuation) {
        // Each new instance shares the same state and context, so every run writes into the same
        // holder.
        return (Continuation<Unit>) (Continuation) new PrepareRegionDecoderCoroutine(state, context, (Continuation) suspendContinuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PrepareRegionDecoderCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of running the body.
        ResultKt.throwOnFailure(result);
        long currentTimeMillis = System.currentTimeMillis();
        // Type 1 tasks decode the finished image from a file path. Other types read the "finished"
        // entry from the task's content crypt file.
        if (state.task.getType() == 1) {
            String finishedImagePath = state.task.getFinishedImagePath(context);
            RegionDecoderState holder = state;
            // Two separate decoders are created from the same source rather than one shared
            // decoder.
            holder.primaryDecoder = RegionDecoderFactory.fromPath(finishedImagePath);
            holder.secondaryDecoder = RegionDecoderFactory.fromPath(finishedImagePath);
        } else {
            CryptFileReader reader = CryptFileReader.INSTANCE;
            Context context = this.context;
            String id = state.task.getId();
            reader.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(id, "taskId");
            byte[] bytes = CryptFileReader.readEntry(PaintingTask.Companion.getContentCryptPath(context, id), "finished");
            // When the entry is missing, both decoders keep their earlier values, and the info
            // below is still rebuilt from them.
            if (bytes != null) {
                RegionDecoderState holder2 = state;
                holder2.primaryDecoder = RegionDecoderFactory.fromBytes(bytes.length, bytes);
                holder2.secondaryDecoder = RegionDecoderFactory.fromBytes(bytes.length, bytes);
            }
        }
        RegionDecoderState holder3 = state;
        holder3.primaryInfo = holder3.buildPrimaryInfo();
        RegionDecoderState holder4 = state;
        holder4.secondaryInfo = holder4.buildSecondaryInfo();
        // Logs the time since currentTimeMillis with the given prefix, suffix and tag.
        Logger2.logDuration(currentTimeMillis, LogText.create("jobPrepareRegionDecoder takes "), " ms", "rj4");
        return Unit.INSTANCE;
    }
}
