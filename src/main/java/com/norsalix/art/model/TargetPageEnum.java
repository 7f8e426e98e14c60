package com.norsalix.art.model;

import org.jetbrains.annotations.NotNull;

/**
 * The page a daily task sends the user to, by the key the server's task config uses.
 */
public enum TargetPageEnum {
    TARGET_PAGE_DAILY("daily"),
    TARGET_PAGE_CATEGORY("category"),
    TARGET_PAGE_RECOMMEND("recommend");

    @NotNull
    private final String value;

    TargetPageEnum(@NotNull String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
