/*
 * Holds the suspended state of the impression-tag parsing coroutine: the spilled locals, the last
 * delivered result and the resume label. On resume, it reenters VastParser.parseImpressionTag with
 * itself as the continuation.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastParserKt", f = "VastParser.kt", l = 941, m = "parseImpressionTag")
public final class ImpressionTagContinuation extends ContinuationImpl {
    public ValueHolder spilledHolder;
    public ValueHolder xmlReader;
    public Object result;
    public int label;

    public ImpressionTagContinuation(Continuation<? super ImpressionTagContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Keeps the value or failure delivered to the suspended call so the parser can read it on
        // reentry.
        this.result = obj;
        // Setting the sign bit is the Kotlin coroutine convention for marking this continuation as
        // being resumed; the lower bits keep the saved state label.
        this.label |= Integer.MIN_VALUE;
        return VastParser.parseImpressionTag(null, this);
    }
}
