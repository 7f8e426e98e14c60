package com.ixvonix.lib;

/**
 * Joins texts: four onto a builder, or two into a new string.
 */
public final class TextConcat {

    private TextConcat() {
    }

    public static StringBuilder append4(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
