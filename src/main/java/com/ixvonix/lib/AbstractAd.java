/*
 * Abstract ad base that passes its id and test flag to BaseAd, then rejects a null id.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractAd extends BaseAd {
    public AbstractAd(@NotNull String adId, boolean isTest) {
        super(adId, isTest);
        Intrinsics.checkNotNullParameter(adId, "adId");
    }
}
