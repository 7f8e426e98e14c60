/*
 * Continuation object that holds the suspended state of parseVideoClickTag and re-enters that
 * function when it is resumed.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastParserKt", f = "VastParser.kt", l = 941, m = "parseVideoClickTag")
public final class ParseVideoClickTagContinuation extends ContinuationImpl {
    public ValueRef firstRef;
    public ValueRef secondRef;
    public Object result;
    public int label;

    public ParseVideoClickTagContinuation(Continuation<? super ParseVideoClickTagContinuation> suspendContinuation) {
        super(suspendContinuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // The resumed value is kept here so that parseVideoClickTag can read it when it runs
        // again.
        this.result = obj;
        // Setting the sign bit in label marks this object as a resumed continuation, so
        // parseVideoClickTag continues from its saved step instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return VastParserKt.parseVideoClickTag(null, this);
    }
}
