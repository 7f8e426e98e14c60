/*
 * Builds a new SyncProgressHolder on each invoke; CloudSaveManager hands INSTANCE to LazyKt.lazy,
 * so only one holder is created, on first use.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncProgressHolderFactory extends Lambda implements Function0 {

    public static final SyncProgressHolderFactory INSTANCE = new SyncProgressHolderFactory();

    @Override
    public final Object invoke() {
        return new SyncProgressHolder();
    }

    public SyncProgressHolderFactory() {
        super(0);
    }
}
