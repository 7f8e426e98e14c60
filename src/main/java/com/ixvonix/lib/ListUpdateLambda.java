/*
 * One-argument function that unboxes its Number argument and reads owner.data, then returns Unit.
 * A non-Number argument, or a null data field, makes it throw; otherwise it changes no state.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListUpdateLambda extends Lambda implements Function1 {
    public final TaskViewModel owner;

    public ListUpdateLambda(TaskViewModel taskViewModel) {
        super(1);
        this.owner = taskViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        this.owner.data.getClass();
        return Unit.INSTANCE;
    }
}
