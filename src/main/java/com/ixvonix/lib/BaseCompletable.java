package com.ixvonix.lib;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;

/**
 * A deferred piece of work that completes or fails, over RxJava's Completable: subscribeOn picks
 * the scheduler it runs on, subscribe starts it.
 */
public class BaseCompletable implements CompletableSource {
    public final Completable completable;

    public BaseCompletable(Completable completable) {
        this.completable = completable;
    }

    /** The same work, run on scheduler when subscribed. */
    public final BaseCompletable subscribeOn(Scheduler scheduler) {
        return new BaseCompletable(completable.subscribeOn(scheduler));
    }

    @Override
    public final void subscribe(CompletableObserver observer) {
        completable.subscribe(observer);
    }
}
