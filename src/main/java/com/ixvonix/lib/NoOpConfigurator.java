/*
 * Shared one-argument function that takes a ClassSerialDescriptorBuilder, configures nothing and
 * returns Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpConfigurator extends Lambda implements Function1 {
    public static final NoOpConfigurator INSTANCE = new NoOpConfigurator();

    public NoOpConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast fails with ClassCastException for an argument of any other type, before the
        // null check runs.
        Intrinsics.checkNotNullParameter((ClassSerialDescriptorBuilder) obj, "$this$null");
        return Unit.INSTANCE;
    }
}
