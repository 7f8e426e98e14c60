package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What the ad system tells the app: state changes of an ad and of an ad space, error codes to keep
 * per key (read back through getAdStatus), and invalid arguments to report.
 */
public interface AdSystemCallback {
    void onAdStateChanged(@NotNull String adId, @NotNull AdState state, @Nullable String message);

    void onAdError(int code, @NotNull String key);

    void onSpaceStateChanged(@NotNull String space, @NotNull AdState state, @Nullable String message);

    int getAdStatus(@NotNull String key);

    void onInvalidArgument(@NotNull IllegalArgumentException error);
}
