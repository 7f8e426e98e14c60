package com.ixvonix.lib;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import org.jetbrains.annotations.NotNull;

/**
 * The background work of a page (sharing, saving): runs on the main thread in one job that the
 * page cancels when it is destroyed. active follows the page's resume and pause, so work that ends
 * while the page is hidden can skip what would show on it.
 */
public final class LifecycleJob {
    public boolean active;
    @NotNull
    private final CompletableJob job = SupervisorKt.SupervisorJob((Job) null);
    @NotNull
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope((CoroutineContext) Dispatchers.getMain().plus(job));

    /** Starts a suspend block (a Function2 of scope and continuation) in the page's job. */
    public Job launch(@NotNull Function2 block) {
        return BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void cancel() {
        active = false;
        job.cancel(null);
    }
}
