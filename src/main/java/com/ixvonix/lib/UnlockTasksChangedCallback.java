/*
 * Replaces the page's unlockTasks with a fresh list holding only the UnlockTaskInfo items of each
 * value it is given. A value that is not a list, null included, gives an empty list.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.ArrayList;
import java.util.List;

/** Keeps the puzzle event page's list of unlocked tasks current, so unlocked pictures open without an ad. */
public final class UnlockTasksChangedCallback extends Lambda implements Function1 {
    public final PuzzleEventActivity activity;

    public UnlockTasksChangedCallback(PuzzleEventActivity activity) {
        // The arity of 1 matches Function1's single argument.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        List<UnlockTaskInfo> list = new ArrayList<>();
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                // Null entries and other types are dropped, so [info, null, "x"] becomes [info].
                if (item instanceof UnlockTaskInfo) {
                    list.add((UnlockTaskInfo) item);
                }
            }
        }
        activity.unlockTasks = list;
        return Unit.INSTANCE;
    }
}
