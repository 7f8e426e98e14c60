package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The one HintHolder of the app, made on first use.
 */
public final class HintHolderProvider {

    public static final Lazy<HintHolder> hintHolder = LazyKt.lazy(HintHolder::new);

    private HintHolderProvider() {
    }
}
