package com.ixvonix.lib;

import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;

/**
 * Work given as a CompletableOnSubscribe: it runs when subscribed and completes through the
 * emitter it is handed.
 */
public final class ActionCompletable extends BaseCompletable {
    public ActionCompletable(CompletableOnSubscribe action) {
        super(Completable.create(action));
    }
}
