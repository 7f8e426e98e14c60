package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/** Makes the rewarded-ad helper each event page holds. */
public final class AdHelperFactory {
    private AdHelperFactory() {
    }

    @NotNull
    public static AdHelper create() {
        return new AdHelper();
    }
}
