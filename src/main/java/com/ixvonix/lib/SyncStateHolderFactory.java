/*
 * Builds a new SyncStateHolder on each invoke; CloudSaveManager hands INSTANCE to LazyKt.lazy, so
 * one holder is created, on first use.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncStateHolderFactory extends Lambda implements Function0 {

    public static final SyncStateHolderFactory INSTANCE = new SyncStateHolderFactory();

    @Override
    public final Object invoke() {
        return new SyncStateHolder();
    }

    public SyncStateHolderFactory() {
        super(0);
    }
}
