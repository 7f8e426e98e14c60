package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The one DiamondHolder of the app, made on first use.
 */
public final class DiamondHolderProvider {

    public static final Lazy<DiamondHolder> diamondHolder = LazyKt.lazy(DiamondHolder::new);

    private DiamondHolderProvider() {
    }
}
