/*
 * Keeps the locals of a suspended Kotlin coroutine so the plugin's c method can resume where it
 * stopped. The fields hold values saved across the suspension, result receives the resumed value,
 * and label records the resume point.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Holds the suspended state of the redirect handling call.
@DebugMetadata(c = "io.ktor.client.plugins.HttpRedirect$Plugin", f = "HttpRedirect.kt", l = {113}, m = "handleCall")
public final class HandleCallContinuation extends ContinuationImpl {
    public HttpRedirect.Plugin savedPlugin;
    public d04 receiver;
    public xs1 body;
    public xq1 client;
    public xo3 firstRef;
    public xo3 secondRef;
    public gu4 call;
    public String text;
    public xo3 thirdRef;
    public boolean flag;
    public Object result;
    public int label;
    public final HttpRedirect.Plugin plugin;

    public HandleCallContinuation(HttpRedirect.Plugin plugin, Continuation<? super HandleCallContinuation> completion) {
        super((Continuation) completion);
        this.plugin = plugin;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as being resumed. The callee can then tell
        // it apart from a fresh call, clear the bit and continue from the saved label.
        this.label |= Integer.MIN_VALUE;
        return ((HttpRedirect.Plugin) null).c(this.plugin, null, null, null, false, null, this);
    }
}
