// Stand-in for an internal of media3, renamed MathUtils here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public final class MathUtils {
    private MathUtils() {
    }

    /** (a + b + c) / d, as media3's ceiling division is written. */
    public static int addAndDivide(int a, int b, int c, int d) {
        return (a + b + c) / d;
    }

    public static int roundToInt(float value) {
        return Math.round(value);
    }
}
