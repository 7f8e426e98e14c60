/*
 * Kotlin suspend contract for loading a VastAd, either from an ad object with a timeout or by
 * placement; each reports the ad or a load error through AdResult.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdDataSource {

    @Nullable
    Object loadAd(@NotNull VastAd adApi, long timeout, @NotNull Continuation<? super AdResult<VastAd, AdLoadError>> continuation);

    @Nullable
    Object loadAdByPlacement(@NotNull String adApi, @NotNull String adUnit, boolean enabled, @NotNull Continuation<? super AdResult<VastAd, AdLoadError>> continuation);
}
