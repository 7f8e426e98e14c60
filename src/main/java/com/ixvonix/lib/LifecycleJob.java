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
 * The background work of a page (sharing, saving, its rewarded ad): work runs on the main thread
 * in one job that the page cancels when it is destroyed; the rewarded ad is shown while the page is
 * in front. active follows the page's resume and pause.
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

    @NotNull
    private final AdHelper adHelper = AdHelperFactory.create();

    /** Shows the page's rewarded ad ("unlock"); the listener hears the outcome. */
    public void show(@NotNull android.app.Activity activity, @NotNull AdManager.AdListener listener) {
        adHelper.isActive = active;
        adHelper.showAd(activity, listener);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void cancel() {
        active = false;
        adHelper.destroy();
        job.cancel(null);
    }
}
