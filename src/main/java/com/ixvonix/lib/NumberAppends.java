package com.ixvonix.lib;

/**
 * Appends a number, a text, a number and a text to a builder in one call.
 */
public final class NumberAppends {

    private NumberAppends() {
    }

    public static StringBuilder appendIntsAndText(StringBuilder builder, int first, String second, int third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth);
    }
}
