/*
 * One-argument function that null-checks its String argument, then saves the name captured at
 * construction through the TaskSaver and returns Unit; the value saved is always the captured
 * name, never the argument.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskNameLambda extends Lambda implements Function1 {
    public final TaskSaver saver;
    public final String name;

    public TaskNameLambda(TaskSaver taskSaver, String str) {
        super(1);
        this.saver = taskSaver;
        this.name = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.saver.save(this.name);
        return Unit.INSTANCE;
    }
}
