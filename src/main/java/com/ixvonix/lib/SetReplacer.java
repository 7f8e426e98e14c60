/*
 * A Kotlin one-argument function that replaces the contents of a PuzzleEventActivity's
 * processingTaskIds with the given set and returns Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.norsalix.art.activity.PuzzleEventActivity;

import java.util.Set;

public final class SetReplacer extends Lambda implements Function1 {
    public final PuzzleEventActivity activity;

    public SetReplacer(PuzzleEventActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object set) {
        // Clearing and refilling in place keeps the same collection object, so any holder of that
        // reference sees the new ids. A non-Set argument fails the cast only after the clear.
        activity.processingTaskIds.clear();
        activity.processingTaskIds.addAll((Set) set);
        return Unit.INSTANCE;
    }
}
