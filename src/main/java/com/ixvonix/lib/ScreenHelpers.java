package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/** Makes the screen helpers event pages hold. */
public final class ScreenHelpers {
    private ScreenHelpers() {
    }

    @NotNull
    public static ScreenHelper create() {
        return new ScreenHelper();
    }
}
