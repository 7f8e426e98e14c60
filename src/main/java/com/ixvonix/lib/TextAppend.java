package com.ixvonix.lib;

/**
 * Appends three texts to a builder in one call.
 */
public final class TextAppend {

    private TextAppend() {
    }

    public static StringBuilder append3(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third);
    }
}
