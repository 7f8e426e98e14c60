/*
 * Kotlin function object for one ExhibitionFragment: it takes a list, stores it as the fragment's
 * unlockTasks, pushes it to the fragment's adapter, and returns Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import com.norsalix.art.activity.fragment.ExhibitionFragment;

public final class UnlockTasksLambda extends Lambda implements Function1 {
    public final ExhibitionFragment fragment;

    @Override
    public final Object invoke(Object value) {
        List unlockTasks = (List) value;
        ExhibitionFragment target = this.fragment;
        // A null list throws here, before the fragment is touched.
        Intrinsics.checkNotNullExpressionValue(unlockTasks, "it");
        target.unlockTasks = unlockTasks;
        ExhibitionFragment owner = this.fragment;
        ExhibitionAdapter adapter = owner.adapter;
        // If the adapter is not yet initialized, this throws after the list has been stored, so
        // the fragment keeps the new list while the adapter is not updated.
        if (adapter != null) {
            adapter.setUnlockTasks(owner.unlockTasks);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        return Unit.INSTANCE;
    }

    public UnlockTasksLambda(ExhibitionFragment fragment) {
        // Arity 1 matches the single argument that invoke takes.
        super(1);
        this.fragment = fragment;
    }
}
