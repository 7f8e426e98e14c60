package com.ixvonix.lib;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;

/**
 * The completion of source delivered on scheduler (for example the main thread).
 */
public final class ObserveOnCompletable extends BaseCompletable {
    public ObserveOnCompletable(CompletableSource source, Scheduler scheduler) {
        super(Completable.wrap(source).observeOn(scheduler));
    }
}
