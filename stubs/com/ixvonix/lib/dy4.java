// Stand-in for an internal of media3 (its utilities), under the renamed name the app's switch classes use (no served version exposes it):
// only the members they name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public final class dy4 {
    private dy4() {
    }

    public static long j(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
