/*
 * Builds a fresh list of just the UnlockTaskInfo items in each value it receives and gives it to
 * the fragment through setUnlockTasks. Any value that is not a list, null included, sends an empty
 * list.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.ArrayList;
import java.util.List;

/** Keeps the constellations page's list of unlocked tasks current, so unlocked cards open without an ad. */
public final class UnlockTasksHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ConstellationsFragment fragment;

    public UnlockTasksHandler(ConstellationsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object value) {
        List<UnlockTaskInfo> list = new ArrayList<>();
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                // instanceof is false for null and for other types, so [info, null, 7] yields
                // [info].
                if (item instanceof UnlockTaskInfo) {
                    list.add((UnlockTaskInfo) item);
                }
            }
        }
        fragment.setUnlockTasks(list);
        // Unit.INSTANCE is the Kotlin result of a function that returns nothing.
        return Unit.INSTANCE;
    }
}
